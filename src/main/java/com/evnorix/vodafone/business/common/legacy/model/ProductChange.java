/*
 * Describes one requested action on a product. Its code and id are copied at construction, and
 * optional name/value attributes are kept in a list created on first add. AutoFup is a preset
 * MODIFY change that carries a single AutoFUP attribute.
 */
package com.evnorix.vodafone.business.common.legacy.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductChange implements Serializable {
    public final ProductAction action;
    public final String productCode;
    public final String productId;
    /**
     * Because this field is transient, Java serialization skips it, so a deserialized copy has
     * product null while productCode and productId survive.
     */
    public final transient Product product;
    public List<Product.AttributeValue> productAttributes;

    public ProductChange(Product product, ProductAction action) {
        this.productCode = product.getProductCode();
        this.productId = product.getProductId();
        this.product = product;
        this.action = action;
    }

    /**
     * Returns the value of the first attribute whose name matches exactly, or null if none matches
     * or no list exists.
     */
    public String getProductAttributeValue(String name) {
        if (this.productAttributes != null) {
            for (Product.AttributeValue attribute : this.productAttributes) {
                if (attribute.getName().equals(name)) {
                    return attribute.getValue();
                }
            }
        }
        return null;
    }

    public void addProductAttribute(Product.AttributeValue attribute) {
        if (this.productAttributes == null) {
            this.productAttributes = new ArrayList<>();
        }
        this.productAttributes.add(attribute);
    }

    public static class AutoFup extends ProductChange {

        public AutoFup(Product product, String value) {
            super(product, ProductAction.MODIFY);
            addProductAttribute(new Product.AttributeValue("AutoFUP", value));
        }
    }
}
