/*
 * Carries one store product, with its prices as display strings, through a Parcel between screens.
 * The Parcel constructor reads fifteen values in the exact order writeToParcel writes them: one
 * int, eleven strings, one int, then two flag bytes. checked and willingProduct are the only
 * fields with setters, so they are the state a holder may change after receiving the product.
 */
package com.net.httpworker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store product (coins, VIP or cards).
 */
public class Product implements Parcelable {
    private int id;
    private String name;
    // Google Play product id
    private String google;
    private String goo_price;
    private String display_unit;
    private String display_price;
    private String original_price;
    private String bonus_describe;
    private String discount;
    private String link_url;
    private String cover;
    private String sign;
    private int type;
    /**
     * Public and also reachable through isChecked and setChecked; both routes touch the same
     * field.
     */
    public boolean checked;
    private boolean willingProduct;

    public Product() {
    }

    /**
     * A new field has to be read here at the same position it is written in writeToParcel, or
     * every later value shifts into the wrong field.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        name = in.readString();
        google = in.readString();
        goo_price = in.readString();
        display_unit = in.readString();
        display_price = in.readString();
        original_price = in.readString();
        bonus_describe = in.readString();
        discount = in.readString();
        link_url = in.readString();
        cover = in.readString();
        sign = in.readString();
        type = in.readInt();
        // Booleans travel as a byte: true is written as 1 and any nonzero byte reads back as true,
        // so checked true and willingProduct false become bytes 1, 0 and come back unchanged.
        checked = in.readByte() != 0;
        willingProduct = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGoogle() {
        return google;
    }

    public String getGoo_price() {
        return goo_price;
    }

    public String getDisplay_unit() {
        return display_unit;
    }

    public String getDisplay_price() {
        return display_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getBonus_describe() {
        return bonus_describe;
    }

    public String getDiscount() {
        return discount;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getCover() {
        return cover;
    }

    public String getSign() {
        return sign;
    }

    public int getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isWillingProduct() {
        return willingProduct;
    }

    public void setWillingProduct(boolean willingProduct) {
        this.willingProduct = willingProduct;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(google);
        dest.writeString(goo_price);
        dest.writeString(display_unit);
        dest.writeString(display_price);
        dest.writeString(original_price);
        dest.writeString(bonus_describe);
        dest.writeString(discount);
        dest.writeString(link_url);
        dest.writeString(cover);
        dest.writeString(sign);
        dest.writeInt(type);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
        dest.writeByte(willingProduct ? (byte) 1 : (byte) 0);
    }

    /**
     * CREATOR is how Android rebuilds a Product from a Parcel and sizes Product arrays.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
