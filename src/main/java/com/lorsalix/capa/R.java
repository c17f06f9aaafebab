package com.lorsalix.capa;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int cp_anim_enable = 2130968860;

    public static final int cp_anim_in = 2130968861;

    public static final int cp_anim_out = 2130968862;

    public static final int cp_empty_layout = 2130968863;

    public static final int cp_error_layout = 2130968864;

    public static final int cp_load_layout = 2130968865;

    public static final int cp_state = 2130968866;

    private attr() {
    }
  }

  public static final class anim {
    public static final int capa_fade_in = 2130771984;

    public static final int capa_fade_out = 2130771985;

    public static final int capa_slide_in_bottom = 2130771986;

    public static final int capa_slide_in_top = 2130771987;

    private anim() {
    }
  }

  public static final class drawable {
    public static final int capa_ic_error_outline = 2131230897;

    public static final int capa_ic_event_note = 2131230898;

    private drawable() {
    }
  }

  public static final class id {
    public static final int capa_iv_empty = 2131296453;

    public static final int capa_iv_error = 2131296454;

    public static final int capa_tv_empty = 2131296455;

    public static final int capa_tv_error = 2131296456;

    public static final int content = 2131296505;

    public static final int empty = 2131296561;

    public static final int error = 2131296576;

    public static final int load = 2131297037;

    public static final int progressBar = 2131297206;

    public static final int tv_loading = 2131297710;

    private id() {
    }
  }

  public static final class layout {
    public static final int capa_empty_layout = 2131492965;

    public static final int capa_error_layout = 2131492966;

    public static final int capa_load_layout = 2131492969;

    private layout() {
    }
  }

  public static final class styleable {
    public static final int CapaLayout_cp_anim_enable = 0;

    public static final int CapaLayout_cp_anim_in = 1;

    public static final int CapaLayout_cp_anim_out = 2;

    public static final int CapaLayout_cp_empty_layout = 3;

    public static final int CapaLayout_cp_error_layout = 4;

    public static final int CapaLayout_cp_load_layout = 5;

    public static final int CapaLayout_cp_state = 6;

    public static final int[] CapaLayout = { 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866 };

    private styleable() {
    }
  }
}
