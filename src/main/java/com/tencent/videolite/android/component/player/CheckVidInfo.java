/*
 * Plain serializable data holder with three boolean flags (result, is_vip, is_login), pay type and
 * title strings, two long values and a list of SingleProduct entries. Each field is public and
 * also has a getter and setter named after its underscored form. Its only logic is
 * isSingleTypeVideo, which classifies the pay type.
 */
package com.tencent.videolite.android.component.player;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckVidInfo implements Serializable {

    /**
     * Static nested bean with six string fields, each with a getter and setter; being static, it
     * holds no reference to an outer CheckVidInfo.
     */
    public static class SingleProduct {
        public String product_id;
        public String description;
        public String sub_description;
        public String pay_type;
        public String item_id;
        public String item_type;

        public SingleProduct() {
        }

        public String getProduct_id() {
            return this.product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getDescription() {
            return this.description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSub_description() {
            return this.sub_description;
        }

        public void setSub_description(String sub_description) {
            this.sub_description = sub_description;
        }

        public String getPay_type() {
            return this.pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getItem_type() {
            return this.item_type;
        }

        public void setItem_type(String item_type) {
            this.item_type = item_type;
        }

        public String getItem_id() {
            return this.item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }
    }

    public boolean result;
    public boolean is_vip;
    public String pay_type;
    public String title;
    public boolean is_login;
    public long left_duration;
    public long end_time;
    /**
     * Stays null until assigned; getProducts returns this stored list itself, so a caller that
     * modifies it changes this object.
     */
    public ArrayList<SingleProduct> products;

    public CheckVidInfo() {
    }

    /**
     * Boolean getters prefix "is" to the field name, which yields isIs_login and isIs_vip.
     */
    public boolean isIs_login() {
        return this.is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public boolean isIs_vip() {
        return this.is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }

    public boolean isResult() {
        return this.result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getPay_type() {
        return this.pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public long getLeft_duration() {
        return this.left_duration;
    }

    public void setLeft_duration(long left_duration) {
        this.left_duration = left_duration;
    }

    public long getEnd_time() {
        return this.end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<SingleProduct> getProducts() {
        return this.products;
    }

    public void setProducts(ArrayList<SingleProduct> products) {
        this.products = products;
    }

    /**
     * True only when pay_type equals one of the two literal codes "1465" or "1464"; a null
     * pay_type gives false because equals is called on the literal.
     */
    public boolean isSingleTypeVideo() {
        return "1465".equals(getPay_type()) || "1464".equals(getPay_type());
    }
}
