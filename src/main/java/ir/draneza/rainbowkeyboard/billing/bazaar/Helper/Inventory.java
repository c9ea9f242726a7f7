package ir.draneza.rainbowkeyboard.billing.bazaar.Helper;

/**
 * Owned purchases and product details as the Bazaar screen sees them; the inventory is
 * billing.myket.util.Inventory.
 */
public interface Inventory {
    boolean hasPurchase(String sku);

    SkuDetails getSkuDetails(String sku);

    Purchase getPurchase(String sku);
}
