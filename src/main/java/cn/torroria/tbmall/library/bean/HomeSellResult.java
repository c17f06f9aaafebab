/*
 * Holds a hot-shops reply as parsed data: a state, a message and a nested list of shops, each with
 * its id, name and picture.
 */
package cn.torroria.tbmall.library.bean;

import java.util.List;

/** The mall home's hot shops (state 1 is success). */
public class HomeSellResult {
    private int state;
    private String message;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One shop row; tapping it passes its id on as "shop_id" to open the shop page.
         */
        public static class ListBean {
            private int id;
            private String shopName;
            private String showPic;

            public int getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShowPic() {
                return showPic;
            }
        }
    }
}
