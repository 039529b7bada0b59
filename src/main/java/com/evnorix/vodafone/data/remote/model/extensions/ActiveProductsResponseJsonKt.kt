/*
 * Extension helpers that look up products in an active-products response, where regular products
 * and an optional flexibundle are held apart. Lookups by id, code or sub-sub-family, the
 * two-argument family filter and the tailor-made bundle all search allProducts, so they also see
 * the flexibundle. The one-argument family filter and both hasProduct overloads read only
 * products. The tariff name prefers the flexibundle and otherwise falls back through
 * solutionBundle.
 */
package com.evnorix.vodafone.data.remote.model.extensions

import com.evnorix.vodafone.data.remote.model.ActiveProductsResponseJson
import com.evnorix.vodafone.data.remote.model.ProductJson
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson
import com.evnorix.vodafone.data.remote.model.ServiceSubFamilyJson
import lib.mcare.core.services.language.LanguageService

// Regular products followed by the flexibundle, if there is one.
val ActiveProductsResponseJson.allProducts: List<ProductJson>
    get() {
        // With no flexibundle, the products list is returned as is, or an empty list when it is
        // null; otherwise a new list is built so products itself is not changed.
        return if (flexibundle == null) {
            products ?: listOf()
        } else {
            mutableListOf<ProductJson>().also {
                if (products != null) it.addAll(products)
                it.add(flexibundle)
            }
        }
    }

fun ActiveProductsResponseJson.getProduct(productId: String): ProductJson? {
    // Returns the first match across products and the flexibundle, or null when none has this id.
    return allProducts.firstOrNull { it.productId == productId }
}

fun ActiveProductsResponseJson.getProductByCode(productCode: String): ProductJson? {
    return allProducts.firstOrNull { it.productCode == productCode }
}

fun ActiveProductsResponseJson.getProductByServiceSubSubFamily(serviceFamily: ServiceFamilyJson, serviceSubFamily: ServiceSubFamilyJson, serviceSubSubFamily: String): ProductJson? {
    return allProducts.firstOrNull {
        // If productSpec is null, the first test is false and ends the chain, which lets the next
        // two lines read productSpec without a safe call.
        it.productSpec?.serviceFamily == serviceFamily &&
        it.productSpec.serviceSubFamily == serviceSubFamily &&
        it.productSpec.serviceSubSubFamily == serviceSubSubFamily
    }
}

fun ActiveProductsResponseJson.getProductsByServiceFamily(serviceFamily: ServiceFamilyJson): List<ProductJson> {
    return products?.filter { it.productSpec?.serviceFamily == serviceFamily } ?: listOf()
}

// Falls back to the fixed broadband product when there is no solution product.
val ActiveProductsResponseJson.solutionBundle: ProductJson?
    get() {
        // Only products is searched here, so a flexibundle is never returned; with several
        // matches, the first in list order wins.
        return getProductsByServiceFamily(ServiceFamilyJson.SOLUTION).ifEmpty {
            getProductsByServiceFamily(ServiceFamilyJson.FBB)
        }.firstOrNull()
    }

val ActiveProductsResponseJson.tailorMadeTariffBundle: ProductJson?
    get() {
        return getProductsByServiceFamily(ServiceFamilyJson.SOLUTION, ServiceSubFamilyJson.TAILOR_MADE).firstOrNull()
    }

fun ActiveProductsResponseJson.getTariffName(languageService: LanguageService): String {
    // Gives an empty string when there is no flexibundle and no solution or broadband product, or
    // when no display name is found.
    return (flexibundle ?: solutionBundle)?.productSpec?.displayName?.text(languageService).orEmpty()
}

fun ActiveProductsResponseJson.hasProduct(serviceFamily: ServiceFamilyJson): Boolean {
    return products?.any { it.productSpec?.serviceFamily == serviceFamily } ?: false
}

fun ActiveProductsResponseJson.isPartOfFlexiBundle(productId: String): Boolean {
    // Returns false when there is no flexibundle or its bundledProductId is null.
    return flexibundle?.bundledProductId?.contains(productId) ?: false
}

fun ActiveProductsResponseJson.isTailorMadeTariff(): Boolean {
    return hasProduct(ServiceFamilyJson.SOLUTION, ServiceSubFamilyJson.TAILOR_MADE)
}

fun ActiveProductsResponseJson.getProductsByServiceFamily(serviceFamily: ServiceFamilyJson, serviceSubFamily: ServiceSubFamilyJson): List<ProductJson> {
    return allProducts.filter {
        it.productSpec?.serviceFamily == serviceFamily &&
        it.productSpec.serviceSubFamily == serviceSubFamily
    }
}

fun ActiveProductsResponseJson.hasProduct(serviceFamily: ServiceFamilyJson, serviceSubFamily: ServiceSubFamilyJson): Boolean {
    return products?.any {
        it.productSpec?.serviceFamily == serviceFamily &&
        it.productSpec.serviceSubFamily == serviceSubFamily
    } ?: false
}
