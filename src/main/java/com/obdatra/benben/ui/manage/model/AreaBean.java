package com.obdatra.benben.ui.manage.model;

import java.util.List;

/**
 * One province of the local area tree (province, city, district) shown in the area wheels.
 * toString() gives the name, which is what the wheels display.
 */
public class AreaBean {
    private String categoryname;
    private List<ChildBeanX> child;

    public String getCategoryname() {
        return categoryname;
    }

    public List<ChildBeanX> getChild() {
        return child;
    }

    @Override
    public String toString() {
        return categoryname;
    }

    /**
     * A city of a province.
     */
    public static class ChildBeanX {
        private String categoryname;
        private List<ChildBean> child;

        public String getCategoryname() {
            return categoryname;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        @Override
        public String toString() {
            return categoryname;
        }

        /**
         * A district of a city.
         */
        public static class ChildBean {
            private String categoryname;

            public String getCategoryname() {
                return categoryname;
            }

            @Override
            public String toString() {
                return categoryname;
            }
        }
    }
}
