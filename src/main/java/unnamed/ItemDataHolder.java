/*
 * Gets and sets the ItemData attached to the implementing object.
 */
package unnamed;

public interface ItemDataHolder {

  void setItemData(ItemData itemData);

  ItemData getItemData();
}
