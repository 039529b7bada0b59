package app.deeplink

/** The web self-care pages the app opens itself when a link to one of them reaches it. */
object PathMapper {

    private val PATHS = listOf(
        "/muj/nastaveni-sluzeb/aktivni-sluzby",
        "/muj/nastaveni-sluzeb/internet",
        "/muj/nastaveni-sluzeb/zahranici",
        "/muj/utrata-a-vyuctovani/aktualni-utrata-a-cerpani/prehled",
        "/muj/utrata-a-vyuctovani/utrata-a-cerpani",
        "/muj/utrata-a-vyuctovani/historie-vyuctovani-a-plateb",
        "/muj/utrata-a-vyuctovani/vyuctovani",
        "/muj/utrata-a-vyuctovani/historie-volani",
        "/muj/utrata-a-vyuctovani/dobijeni",
        "/muj/utrata-a-vyuctovani/zaplatit-pres-internet",
        "/muj/ucet/smlouva-a-splatky",
        "/muj/ucet/hesla",
        "/muj/ucet/zpravy",
        "/muj/ucet/zakladni-informace"
    )

    /** The page [path] is, or lies under (a trailing slash or deeper segments), null for any other path. */
    @JvmStatic
    fun mapPath(path: String?): String? =
        if (path == null) null else PATHS.firstOrNull { path == it || path.startsWith("$it/") }
}
