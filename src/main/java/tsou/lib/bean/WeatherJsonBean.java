/*
 * Gson target for the weather response: a nested city object holding the city name and a weather0
 * object holding the temperature and icon logo. A nested object is null when the JSON lacks it.
 */
package tsou.lib.bean;

/** 天气: {"city": {"city"}, "weather0": {"temperature", "logo"}} */
public class WeatherJsonBean {
    private City city;
    private Weather weather0;

    public City getCity() {
        return city;
    }

    public Weather getWeather0() {
        return weather0;
    }

    public static class City {
        private String city;

        public String getCity() {
            return city;
        }
    }

    public static class Weather {
        private String temperature, logo;

        public String getTemperature() {
            return temperature;
        }

        public String getLogo() {
            return logo;
        }
    }
}
