package lib.mcare.core.services.di.modules

import org.koin.dsl.module

/** The view models screens get from Koin; each is added here when its screen joins the build. */
val viewModelModule = module {
}
