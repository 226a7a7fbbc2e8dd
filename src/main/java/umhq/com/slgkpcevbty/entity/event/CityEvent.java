/*
 * Event carrying a city code and, optionally, a city name; the one-argument constructor leaves
 * city null, so getCity callers must allow for that.
 */
package umhq.com.slgkpcevbty.entity.event;

public class CityEvent {

    private String city;
    private String cityNum;

    public CityEvent(String cityNum) {
        this.cityNum = cityNum;
    }

    public CityEvent(String cityNum, String city) {
        this.cityNum = cityNum;
        this.city = city;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityNum() {
        return this.cityNum;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityNum(String cityNum) {
        this.cityNum = cityNum;
    }
}
