/*
 * Holds one page of hot goods as parsed data: a state, and a data part with a last-page flag and
 * the list of goods rows.
 */
package cn.torroria.tbmall.library.bean;

import java.util.List;

/** One page of the mall home's hot goods. */
public class ShopsHotGoods {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Marks the final page of the listing.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One goods row and the base of CartGoods; its id opens the product detail.
         */
        public static class ListBean {
            private int id;
            private String goods_name;
            private String discount_price;
            private String goods_thumbnail;

            public int getId() {
                return id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            /**
             * The price is kept as text; ProductListDialogFragment parses it to a double for
             * display.
             */
            public String getDiscount_price() {
                return discount_price;
            }

            public String getGoods_thumbnail() {
                return goods_thumbnail;
            }
        }
    }
}
