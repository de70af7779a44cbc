/*
 * Immutable body passed to Purchase.purchase to create a store document.
 */
package business.tiki.tikiclient.rest.request.datas;

import business.tiki.tikiclient.rest.response.purchase.Good;

import java.util.List;

public class PurchaseDataRequest {
    public final String token;
    public final String method;
    public final String type;
    public final String protection;
    public final List<Good> goods;
    public final String hash;

    /**
     * Stores goodsRequest by reference, so later changes to that list show up in this request; no
     * argument is checked for null.
     */
    public PurchaseDataRequest(String token, String method, String type, String protection, List<Good> goodsRequest, String hash) {
        this.token = token;
        this.method = method;
        this.type = type;
        this.protection = protection;
        this.goods = goodsRequest;
        this.hash = hash;
    }
}
