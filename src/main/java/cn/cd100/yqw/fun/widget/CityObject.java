package cn.cd100.yqw.fun.widget;

import java.util.List;

/**
 * Reply of the city list request: provinces, each with its cities, each with its districts.
 */
public class CityObject {

    private List<CityBean> city_list;

    public List<CityBean> getCity_list() {
        return city_list;
    }

    public static class CityBean {

        private String name;
        private List<CityBean> child;

        public String getName() {
            return name;
        }

        public List<CityBean> getChild() {
            return child;
        }
    }
}
