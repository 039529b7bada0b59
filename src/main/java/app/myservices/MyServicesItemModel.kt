package app.myservices

import app.myservices.pager.CardsPagerAdapter

/**
 * A section of the services screen: the card of one service ([detail]), or else a pager of [cards]
 * whose choice goes to [onCardSelected]; [status] shows above either when not empty.
 */
class MyServicesItemModel(
    val detail: MyServicesDetailItemModel? = null,
    val status: String? = null,
    val cards: List<CardsPagerAdapter.CardPageItem>? = null,
    val onCardSelected: ((CardsPagerAdapter.CardPageItem) -> Unit)? = null
)
