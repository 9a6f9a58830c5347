package me.dm7.barcodescanner.zxing;

public final class R {

    public static final class color {
        public static final int viewfinder_border = 2131493058;
        public static final int viewfinder_laser = 2131493059;
        public static final int viewfinder_mask = 2131493060;
    }

    public static final class id {
        public static final int camera_preview = 2131624573;
        public static final int view_finder_view = 2131624574;
    }

    public static final class integer {
        public static final int viewfinder_border_length = 2131296256;
        public static final int viewfinder_border_width = 2131296257;
    }

    public static final class layout {
        public static final int merge_camera_preview_view_finder = 2130968719;
    }
}
