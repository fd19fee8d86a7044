package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.util.List;

/**
 * An order as created or read back: its lines, prices (plain text, e.g. "99.00"), whether it
 * ships (then it needs an address) and the address.
 */
public class OrderDetail {
    private int orderId;

    private List<Order> productList;

    private String totalPrice;

    private String discountPrice;

    private boolean needPost;

    private OrderAddress address;

    public int getOrderId() {
        return orderId;
    }

    public List<Order> getProductList() {
        return productList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public boolean isNeedPost() {
        return needPost;
    }

    public OrderAddress getAddress() {
        return address;
    }

    public void setAddress(OrderAddress address) {
        this.address = address;
    }
}
