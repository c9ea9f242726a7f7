/*
 * Holds SKU details and purchases, each in its own hash map keyed by SKU, so adding a second entry
 * for the same SKU replaces the first. The list getters build new ArrayLists from the map
 * contents, so adding to or removing from a returned list leaves the maps unchanged. Their order
 * follows the hash maps, not insertion.
 */
package ir.draneza.rainbowkeyboard.billing.myket.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Inventory implements ir.draneza.rainbowkeyboard.billing.bazaar.Helper.Inventory {
    Map<String, SkuDetails> skuDetailsMap;
    Map<String, Purchase> purchaseMap;

    Inventory() {
        this.skuDetailsMap = new HashMap();
        this.purchaseMap = new HashMap();
    }

    public SkuDetails getSkuDetails(String sku) {
        return this.skuDetailsMap.get(sku);
    }

    List<String> getPurchaseSkus() {
        return new ArrayList(this.purchaseMap.keySet());
    }

    public void addPurchase(Purchase p) {
        this.purchaseMap.put(p.getSku(), p);
    }

    void addSkuDetails(SkuDetails d) {
        // Keyed by the product id, which is what getSkuDetails and hasSkuDetails receive as their
        // sku argument.
        this.skuDetailsMap.put(d.getProductId(), d);
    }

    public Purchase getPurchase(String sku) {
        return this.purchaseMap.get(sku);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList(this.purchaseMap.values());
    }

    public List<SkuDetails> getAllSkuDetails() {
        return new ArrayList(this.skuDetailsMap.values());
    }

    public boolean hasPurchase(String sku) {
        return this.purchaseMap.containsKey(sku);
    }

    public boolean hasSkuDetails(String sku) {
        return this.skuDetailsMap.containsKey(sku);
    }

    public void erasePurchase(String sku) {
        if(this.purchaseMap.containsKey(sku)) {
            this.purchaseMap.remove(sku);
        }

    }

    List<String> getPurchasedSkusByType(String itemType) {
        ArrayList result = new ArrayList();
        Iterator iterator = this.purchaseMap.values().iterator();

        while(iterator.hasNext()) {
            Purchase p = (Purchase)iterator.next();
            // Calls equals on the stored purchase's item type, so a null item type there throws,
            // while a null itemType argument matches nothing.
            if(p.getItemType().equals(itemType)) {
                result.add(p.getSku());
            }
        }

        return result;
    }
}
