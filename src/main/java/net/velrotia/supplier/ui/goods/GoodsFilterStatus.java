/*
 * Holds one shared set of goods-filter choices for the whole process, created by getInstance on
 * its first call and returned on every later call. The fields without an underscore hold the
 * values sent as result extras. The underscore fields hold the labels shown in the form. reset
 * returns both groups to their defaults.
 */
package net.velrotia.supplier.ui.goods;

public class GoodsFilterStatus {

    private static GoodsFilterStatus instance;
    public static GoodsFilterStatus getInstance() {
        if(instance == null){
            instance = new GoodsFilterStatus();
        }
        return instance;
    }

    private GoodsFilterStatus(){

    }

    /**
     * The defaults set here match the field initializers below, so a reset status equals a freshly
     * created one.
     */
    public void reset(){
        goodType = "quoting";
        categoryPath ="";
        brandId = "";
        isReserve = "";
        status = "";

        goodsName = "";
        _goodsName = "";
        _categoryPath = "全部";
        _brandId = "全部";
        _isReserve = "全部";
        _status = "全部";
    }
    String goodType = "quoting";
    String goodsName = "";
    String categoryPath = "";
    String brandId = "";
    String isReserve = "";
    String status = "";

    String _goodsName = "";
    String _categoryPath = "全部";
    String _brandId = "全部";
    String _isReserve = "全部";
    String _status = "全部";
}
