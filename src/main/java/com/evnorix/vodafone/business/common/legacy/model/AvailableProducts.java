/*
 * Models the catalogue of changeable products received as JSON, arranged as sections that hold
 * groups that hold products. Lookups walk this tree in list order and return the first match or
 * null, and they tolerate null lists at every level. A group's enabled state combines its active
 * product's allowed actions with how many of its products can still be acted on. Each product's
 * enabled state comes from its status and eligibleActions.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

public class AvailableProducts extends MCareData {

    public static final String PRODUCT_GROUP_SUPERCHARGER = "DATA_SOLUTION_SUPERCHARG";
    public static final String PRODUCT_GROUP_ROAMING_TARIFF = "DATA_ROAMING_TARIFF";

    public List<ProductSection> productSections;

    /**
     * Searches every section and group in order and returns the first product whose code matches,
     * or null when nothing matches or productSections is null.
     */
    public ProductToChange getProduct(String productCode) {
        if (productSections != null) {
            for (ProductSection productSection : productSections) {
                if (productSection.productGroups != null) {
                    for (ProductGroup productGroup : productSection.productGroups) {
                        ProductToChange productToChange = productGroup.getProduct(productCode);
                        if (productToChange != null) {
                            return productToChange;
                        }
                    }
                }
            }
        }
        return null;
    }


    public static class ProductSection implements Serializable {

        public SectionId sectionId;
        public List<ProductGroup> productGroups;
    }

    public static class ProductGroup implements Serializable {
        public String groupId;
        public ChoiceMode type;
        public String actionRoute;
        public List<ProductToChange> products;
        public List<LocalizationString> displayName;
        public List<LocalizationString> activeProductDisplayText;
        public List<LocalizationString> inactiveProductDisplayText;
        public List<LocalizationString> noChosenProductDisplayText;
        public SwitchControlType switchControlType;

        /**
         * A group counts as WSC whenever actionRoute is set, whatever its value.
         */
        public boolean isWsc() {
            return actionRoute != null;
        }

        public boolean isRoamingTariff() {
            return groupId.equals(PRODUCT_GROUP_ROAMING_TARIFF);
        }

        /**
         * Uses a prefix match, unlike the exact comparison for roaming, so any group id beginning
         * with the supercharger code qualifies.
         */
        public boolean isSupercharger() {
            return groupId.startsWith(PRODUCT_GROUP_SUPERCHARGER);
        }

        public ProductToChange getActiveProduct() {
            if (products != null) {
                for (ProductToChange productToChange : products) {
                    if (productToChange.isActive()) {
                        return productToChange;
                    }
                }
            }
            return null;
        }

        public int getEnabledProductsCount() {
            int count = 0;
            if (products != null) {
                for (ProductToChange productToChange : products) {
                    if (productToChange.isEnabled()) {
                        count++;
                    }
                }
            }
            return count;
        }

        /**
         * Uses an exact, case-sensitive code comparison and returns the first matching product or
         * null.
         */
        public ProductToChange getProduct(String productCode) {
            if (products != null) {
                for (ProductToChange product : products) {
                    if (product.getProductCode().equals(productCode)) {
                        return product;
                    }
                }
            }
            return null;
        }

        /**
         * Example: an active product whose eligibleActions is [MODIFY] disables the group, even
         * though that product on its own counts as enabled. If no product isActive, one has
         * INACTIVE status with [ADD] and another has null actions, the enabled count is 1, so the
         * group is enabled.
         */
        public boolean isEnabled() {
            // disable services that are currently active and have nothing to remove
            ProductToChange activeProduct = getActiveProduct();
            if (activeProduct != null && (activeProduct.eligibleActions == null || !activeProduct.eligibleActions.contains(ProductAction.REMOVE))) {
                return false;
            }
            // also disable services that don't have anything to select
            return getEnabledProductsCount() > 0;
        }

    }

    public static class ProductToChange extends Product {
        public List<ProductAction> eligibleActions;

        /**
         * Null eligibleActions always means disabled. Otherwise REMOVE enables an ACTIVE product,
         * ADD enables an INACTIVE one, and MODIFY enables a product in any status.
         */
        public boolean isEnabled() {
            return eligibleActions != null && (
                    (getStatus() == Product.Status.ACTIVE && eligibleActions.contains(ProductAction.REMOVE)) ||
                            (getStatus() == Product.Status.INACTIVE && eligibleActions.contains(ProductAction.ADD)) ||
                            eligibleActions.contains(ProductAction.MODIFY));
        }
    }

    public enum SectionId {
        @Json(name = "data")
        DATA,
        @Json(name = "roaming")
        ROAMING
    }

    /**
     * Moshi reads and writes each constant under the string in its Json annotation rather than
     * under the constant name.
     */
    public enum ChoiceMode {
        @Json(name = "Choice")
        CHOICE,
        @Json(name = "OptionalChoice")
        OPTIONAL_CHOICE,
        @Json(name = "Standard")
        STANDARD,
        @Json(name = "Multi")
        MULTI_CHOICE
    }

    public enum SwitchControlType {
        @Json(name = "OnOffSwitch")
        SWITCH,
        @Json(name = "ArrowButton")
        ARROW
    }
}
