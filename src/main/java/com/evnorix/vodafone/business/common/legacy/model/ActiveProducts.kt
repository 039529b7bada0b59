/*
 * Holds a customer's active products and monthly totals, and looks products up by id, code and
 * service family. Most lookups walk allProducts, which appends the separate flexibundle to a copy
 * of products. hasProduct and the vararg getProductsByServiceFamily scan products alone, so they
 * never see the flexibundle. getSolutionBundle builds on the vararg search, and getTariffName
 * builds on getSolutionBundle. Single-product lookups return the first match in list order or
 * null, and list lookups return an empty list when nothing matches.
 */
package com.evnorix.vodafone.business.common.legacy.model

import com.evnorix.vodafone.business.common.legacy.model.extensions.text
import com.evnorix.vodafone.data.remote.model.ServiceFamilyJson
import com.evnorix.vodafone.data.remote.model.ServiceSubFamilyJson
import lib.mcare.core.services.language.LanguageService

class ActiveProducts : MCareData() {

    /**
     * Both totals start at 0.0 until set; nothing in this class reads or derives them.
     */
    var totalMonthlyFees: Double = 0.0

    var totalMonthlyDiscount: Double = 0.0

    /**
     * Held apart from products; only allProducts and isPartOfFlexiBundle read it directly.
     */
    var flexibundle: Product? = null

    var products: List<Product>? = null

    /**
     * With no flexibundle this returns the products list itself; otherwise it returns a new list
     * with the flexibundle last, so products [A, B] gives [A, B, flexibundle]. When products is
     * null the result is null even if a flexibundle is set.
     */
    val allProducts: List<Product>?
        get() {
            val ret: MutableList<Product>?
            val flexibundle = this.flexibundle

            if (flexibundle == null) {
                return products
            }

            val products = this.products
            // Copying keeps the add below from changing the products list.
            ret = if (products == null) null else ArrayList(products)
            ret?.add(flexibundle)

            return ret

        }


    /**
     * Because this walks allProducts, a flexibundle with this id is found too, but only after
     * every product in products.
     */
    fun getProduct(productId: String): Product? {

        val allProducts = this.allProducts
        if (allProducts != null) {
            for (item in allProducts) {
                if (item.productId == productId) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Returns the product with the given product code, or null if there is none.
     */
    fun getProductByCode(productCode: String): Product? {
        val allProducts = this.allProducts
        if (allProducts != null) {
            for (item in allProducts) {

                if (item.productCode == productCode) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * All three levels must be equal, so a product without productSpec never matches the non-null
     * arguments.
     */
    fun getProductByServiceSubSubFamily(serviceFamily: ServiceFamilyJson, serviceSubFamily: ServiceSubFamilyJson, serviceSubSubFamily: String): Product? {
        val allProducts = this.allProducts
        if (allProducts != null) {
            for (item in allProducts) {
                if (serviceFamily == item.productSpec?.serviceFamily &&
                        serviceSubFamily == item.productSpec?.serviceSubFamily &&
                        serviceSubSubFamily == item.productSpec?.serviceSubSubFamily) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * Scans products only, not the flexibundle, and keeps each product whose family equals any
     * argument, in list order; with no arguments the result is empty.
     */
    fun getProductsByServiceFamily(vararg serviceFamily: ServiceFamilyJson): List<Product> {
        val allProducts = products
        val ret = ArrayList<Product>()

        allProducts?.forEach {
            var toContinue = false
            for (f in serviceFamily) {
                if (f == it.productSpec?.serviceFamily) {
                    toContinue = true
                    break
                }
            }

            if (toContinue) {
                ret.add(it)
            }
        }

        return ret
    }

    /**
     * Falls back to FBB only when no SOLUTION product exists, then returns the first product of
     * the chosen group or null.
     */
    fun getSolutionBundle(): Product? {
        val solutionBundles = getProductsByServiceFamily(ServiceFamilyJson.SOLUTION)

        val ret = if (solutionBundles.isEmpty()) {
            getProductsByServiceFamily(ServiceFamilyJson.FBB)
        } else {
            solutionBundles
        }

        return if (!ret.isEmpty()) ret[0] else null
    }

    fun getTariffName(languageService: LanguageService): String? {
        var ret: String? = null
        // Stays null when there is no solution bundle, spec or display name; otherwise text
        // resolves the name through languageService.
        getSolutionBundle()?.productSpec?.displayName?.let { ret = text(it, languageService) }
        return ret
    }


    fun getTmTariffBundle(): Product? {
        // The second argument is a ServiceSubFamilyJson, so this calls the two-argument overload,
        // which also searches the flexibundle.
        val solutionBundles = getProductsByServiceFamily(ServiceFamilyJson.SOLUTION, ServiceSubFamilyJson.TAILOR_MADE)

        return if (!solutionBundles.isEmpty()) solutionBundles[0] else null
    }

    /**
     * Scans products only, so a flexibundle of this family is not counted.
     */
    fun hasProduct(serviceFamily: ServiceFamilyJson): Boolean {
        val allProducts = this.products

        if (allProducts != null) {
            for (item in allProducts) {
                if (serviceFamily == item.productSpec?.serviceFamily) {
                    return true
                }
            }
        }

        return false
    }

    fun isPartOfFlexiBundle(productId: String): Boolean {
        // The == true check turns a missing flexibundle or bundledProductId into false.
        return flexibundle?.bundledProductId?.contains(productId) == true
    }

    fun isTMTariff(): Boolean {
        return hasProduct(ServiceFamilyJson.SOLUTION, ServiceSubFamilyJson.TAILOR_MADE)
    }

    /**
     * Like the one-argument form, this skips the flexibundle, unlike the two-argument
     * getProductsByServiceFamily.
     */
    fun hasProduct(serviceFamily: ServiceFamilyJson, serviceSubFamily: ServiceSubFamilyJson): Boolean {
        val allProducts = this.products

        if (allProducts != null) {
            for (item in allProducts) {
                if (serviceFamily == item.productSpec?.serviceFamily &&
                        serviceSubFamily == item.productSpec?.serviceSubFamily) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns all matches in list order, including the flexibundle when both its family and
     * sub-family match.
     */
    fun getProductsByServiceFamily(serviceFamily: ServiceFamilyJson, serviceSubFamily: ServiceSubFamilyJson): List<Product> {
        val allProducts = this.allProducts
        val ret = ArrayList<Product>()

        if (allProducts != null) {
            for (product in allProducts) {
                if (serviceFamily == product.productSpec?.serviceFamily &&
                        serviceSubFamily == product.productSpec?.serviceSubFamily) {
                    ret.add(product)
                }
            }
        }

        return ret
    }
}
