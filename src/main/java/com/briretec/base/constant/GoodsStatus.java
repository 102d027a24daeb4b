/*
 * Maps goods listing states to integer codes 1 to 4 with labels; parse turns a stored code back
 * into its constant.
 */
package com.briretec.base.constant;

public enum GoodsStatus {

    // 上架，下架，删除，缺货
    ON_LINE(1, "上架"),
    OFF_LINE(2, "下架"),
    DELETE(3, "删除"),
    STOCKOUT(4, "缺货");
    public int status;
    public String name;

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    GoodsStatus(int status, String name) {
        this.status = status;
        this.name = name;

    }

    /**
     * Linear scan; parse(2) gives OFF_LINE, and a code outside 1 to 4, such as 5, gives null, so
     * callers must check.
     */
    public static GoodsStatus parse(int status) {
        for (GoodsStatus goodsStatus : GoodsStatus.values()) {
            if (goodsStatus.getStatus() == status)
                return goodsStatus;
        }
        return null;
    }

}
