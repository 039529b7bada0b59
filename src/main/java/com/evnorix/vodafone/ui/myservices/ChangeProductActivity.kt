/*
 * Lets the user switch a product group to another product through one radio button per priced
 * product, plus a row for the current state when the group is optional. The group comes from the
 * launch args. setupForm registers every row in one shared button group and preselects the active
 * product. Each selection change recomputes the full change list to enable the select button. On
 * submit, one representative change is confirmed in a dialog, and only a positive answer returns
 * all changes as the result.
 */
package com.evnorix.vodafone.ui.myservices

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import app.mobile.core.common.tuple.ValuePair
import app.mobile.core.common.tuple.ValuePairs
import app.mobile.core.model.products.Product
import app.mobile.core.model.products.ProductChange
import app.mobile.core.model.products.ProductGroup
import app.mobile.core.presentation.common.dialog.DialogButton
import app.mobile.core.ui.deeplink.dialog.ProductChangeDialog
import app.mobile.core.ui.deeplink.navigation.finishWithResult
import app.mobile.client.ui.common.args.getArgs
import com.evnorix.vodafone.R
import com.evnorix.vodafone.common.utils.CompoundButtonsGroup
import com.evnorix.vodafone.common.utils.Formatter
import com.evnorix.vodafone.data.remote.model.ProductEligibleActionJson
import com.evnorix.vodafone.data.remote.model.ProductGroupType
import com.evnorix.vodafone.data.remote.model.extensions.text
import com.evnorix.vodafone.ui.common.activities.ActionBarActivity
import com.evnorix.vodafone.ui.common.views.FormView

class ChangeProductActivity : ActionBarActivity() {

    /**
     * This is set only from the launch args in onCreate, and every other method reads it.
     */
    private lateinit var productGroup: ProductGroup
    /**
     * Created by the first addRadioButton call and shared by all rows. Buttons are looked up in it
     * by the id they were added under.
     */
    private var radioButtonGroup: CompoundButtonsGroup? = null
    private lateinit var btnSelect: Button

    fun getNavigationId(): Int = 8

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_product)

        // If the args or their group are missing, productGroup stays uninitialised and the title
        // line below throws.
        getArgs<ChangeProductActivityArgs>()?.productGroup?.also {
            productGroup = it
        }

        setScreenTitle(productGroup.titleKey.text(localeSettings))

        btnSelect = findViewById(R.id.btn_select)

        setupForm()
    }

    private fun setupForm() {
        showFooterContent()

        btnSelect.setOnClickListener { submitChanges() }

        val formView = findViewById<FormView>(R.id.form_products)

        for (product in productGroup.products) {
            addProductOption(formView, product)
        }

        // This row's id matches no product, so findSelectedChange and collectProductChanges never
        // look at it. They only see which product rows are checked.
        if (productGroup.type == ProductGroupType.OPTIONAL_CHOICE) {
            val currentProductLabel = getCurrentProductLabel()
            addRadioButton(formView, DEFAULT_PRODUCT_ID, currentProductLabel, null)
        }

        (radioButtonGroup ?: throw IllegalStateException("Property radioButtonGroup is not set")).apply {
            val currentProduct = productGroup.selectedProduct
            if (currentProduct != null) {
                // The active product is preselected by its id. If it has no code, nothing is
                // preselected.
                currentProduct.code?.also { select(currentProduct.id) }
            } else if (productGroup.type == ProductGroupType.OPTIONAL_CHOICE) {
                select(DEFAULT_PRODUCT_ID)
            }
        }
    }

    private fun addProductOption(formView: FormView, product: Product) {
        // Products without a currency get no row and no button, so the change methods skip them. A
        // row for the active product starts checked, and a disabled product is shown but cannot be
        // picked.
        if (product.currency != null) {
            val formRowLabel: String = product.labelKey.text(localeSettings)
            val formRowValue: String = Formatter.formatAmountWithPeriod(this, product.amount, product.currency, product.period)

            val radioButton: RadioButton = addRadioButton(formView, product.id, formRowLabel, formRowValue)
            if (!product.isEnabled) {
                radioButton.isEnabled = false
            }
            if (product.isSelected) {
                radioButton.isChecked = true
            }
        }
    }

    /**
     * Builds one key-value row, tags its radio button with the id and registers the button under
     * that same id. The first call also creates the group and hooks its listener to refresh the
     * select button.
     */
    private fun addRadioButton(formView: FormView, id: String, label: String, value: String?): RadioButton {
        val formRowBuilder: FormView.RowBuilder = formView.newKeyValueBuilder(R.layout.form_key_value_available_product).apply {
            setLabel(label)
            setValue(value)
        }

        val formRow: View = formRowBuilder.build()
        val radioButton: RadioButton = formRow.findViewById<View>(R.id.radio) as RadioButton
        radioButton.tag = id

        var group = radioButtonGroup
        if (null == group) {
            group = CompoundButtonsGroup().also {
                radioButtonGroup = it
            }
            group.setOnCheckedChangeListener { _, _ -> updateSelectButton() }
        }
        group.add(id, radioButton)

        return radioButton
    }

    /**
     * The group's current label is used first, then its fallback label, then the generic off text.
     */
    private fun getCurrentProductLabel(): String {
        return if (productGroup.currentLabel != null) {
            productGroup.currentLabel.text(localeSettings)
        } else if (productGroup.fallbackLabel != null) {
            productGroup.fallbackLabel.text(localeSettings)
        } else {
            getString(R.string.common_off)
        }
    }

    /**
     * The button is enabled only when at least one product's checked state differs from its active
     * state.
     */
    private fun updateSelectButton() {
        btnSelect.isEnabled = collectProductChanges().isNotEmpty()
    }

    /**
     * The dialog shows one change from findSelectedChange, but a positive answer returns every
     * change from collectProductChanges, which can hold both a removal and an addition. If no
     * change is found, no dialog opens.
     */
    private fun submitChanges() {
        val (product, productChange) = findSelectedChange()

        if (product != null && productChange != null) {
            dialogService().show(ProductChangeDialog(product, productChange, productGroup), this) { button ->
                if (button == DialogButton.POSITIVE) {
                    val productChanges: ArrayList<ProductChange> = collectProductChanges()
                    finishWithResult(RESULT_OK, ChangeProductActivityResult(productChanges))
                    finish()
                }
            }
        }
    }

    /**
     * Returns the first checked product as an addition, unless that product is already active.
     * Example: A is active and B is picked, so A is remembered and (B, ADD) is returned. If no
     * product row is checked, the remembered active product is returned as a removal.
     */
    private fun findSelectedChange(): ValuePair<Product?, ProductChange?> {
        var deselectedProduct: Product? = null

        for (product in productGroup.products) {
            val productCode = product.code
            // Products without a code or without a registered button are skipped. Buttons are
            // registered under the product id.
            val radioButton: CompoundButton? = if (null != productCode) radioButtonGroup?.getCompoundButton(product.id) else null
            if (null != radioButton) {
                if (product.isSelected) {
                    deselectedProduct = product
                }
                if (radioButton.isChecked) {
                    return if (product.isSelected) {
                        // The checked product is already active, nothing changes
                        ValuePairs.of(null, null)
                    } else {
                        // Another product was checked and gets added
                        ValuePairs.of(product, ProductChange(product.id, product.code, ProductEligibleActionJson.ADD))
                    }
                }
            }
        }

        return if (deselectedProduct != null) {
            // Nothing is checked, the active product gets removed
            ValuePairs.of(deselectedProduct, ProductChange(deselectedProduct.id, deselectedProduct.code, ProductEligibleActionJson.REMOVE))
        } else {
            // Nothing was active and nothing is checked
            ValuePairs.of(null, null)
        }
    }

    /**
     * In the example above (A active, B picked) this gives [A REMOVE, B ADD], and an unchanged
     * form gives an empty list. Unlike findSelectedChange, it does not skip products without a
     * code.
     */
    private fun collectProductChanges(): ArrayList<ProductChange> {
        val productChanges = ArrayList<ProductChange>()

        for (product in productGroup.products) {
            val radioButton = radioButtonGroup?.getCompoundButton(product.id)

            if (radioButton != null) {
                val productState = radioButton.isChecked

                if (product.isSelected != productState) {
                    val change = ProductChange(product.id, product.code, if (productState) ProductEligibleActionJson.ADD else ProductEligibleActionJson.REMOVE)
                    productChanges.add(change)
                }
            }
        }

        return productChanges
    }

    companion object {
        private const val DEFAULT_PRODUCT_ID = "default_product"
    }
}
