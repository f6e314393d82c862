/*
 * Holds the string fields url, name, pic, prize, prizeFake and shop, with a getter and a setter
 * for each. There is no validation or Parcel support, so any value, including null, is stored as
 * given.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveBusinessData {

    private String url;
    private String name;
    private String pic;
    private String prize;
    private String prizeFake;
    private String shop;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPrize() {
        return prize;
    }

    public String getPrizeFake() {
        return prizeFake;
    }

    public String getShop() {
        return shop;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    public void setPrizeFake(String prizeFake) {
        this.prizeFake = prizeFake;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }
}
