package androidx.recyclerview;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int fastScrollEnabled = 2130903242;

        public static final int fastScrollHorizontalThumbDrawable = 2130903243;

        public static final int fastScrollHorizontalTrackDrawable = 2130903244;

        public static final int fastScrollVerticalThumbDrawable = 2130903245;

        public static final int fastScrollVerticalTrackDrawable = 2130903246;

        public static final int layoutManager = 2130903311;

        public static final int recyclerViewStyle = 2130903481;

        public static final int reverseLayout = 2130903486;

        public static final int spanCount = 2130903508;

        public static final int stackFromEnd = 2130903519;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int fastscroll_default_thickness = 2131099740;

        public static final int fastscroll_margin = 2131099741;

        public static final int fastscroll_minimum_range = 2131099742;

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099750;

        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099751;

        public static final int item_touch_helper_swipe_escape_velocity = 2131099752;
    }

    public static final class id {

        private id() {
        }

        public static final int item_touch_helper_previous_elevation = 2131230943;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] RecyclerView = {
                16842948, /* 0x010100c4 */
                16842987, /* 0x010100eb */
                16842993, /* 0x010100f1 */
                2130903242, /* 0x7f0300ca */
                2130903243, /* 0x7f0300cb */
                2130903244, /* 0x7f0300cc */
                2130903245, /* 0x7f0300cd */
                2130903246, /* 0x7f0300ce */
                2130903311, /* 0x7f03010f */
                2130903486, /* 0x7f0301be */
                2130903508, /* 0x7f0301d4 */
                2130903519  /* 0x7f0301df */
        };

        public static final int RecyclerView_android_clipToPadding = 1;

        public static final int RecyclerView_android_descendantFocusability = 2;

        public static final int RecyclerView_android_orientation = 0;

        public static final int RecyclerView_fastScrollEnabled = 3;

        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        public static final int RecyclerView_layoutManager = 8;

        public static final int RecyclerView_reverseLayout = 9;

        public static final int RecyclerView_spanCount = 10;

        public static final int RecyclerView_stackFromEnd = 11;
    }
}
