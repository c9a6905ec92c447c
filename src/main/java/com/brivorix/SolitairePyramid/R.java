package com.brivorix.SolitairePyramid;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int big_new_game_btn=0x7f020002;
        public static final int black=0x7f020003;
        public static final int btn_how_to=0x7f020004;
        public static final int btn_new_game=0x7f020005;
        public static final int c_10_a=0x7f020006;
        public static final int c_10_b=0x7f020007;
        public static final int c_10_c=0x7f020008;
        public static final int c_10_d=0x7f020009;
        public static final int c_11_a=0x7f02000a;
        public static final int c_11_b=0x7f02000b;
        public static final int c_11_c=0x7f02000c;
        public static final int c_11_d=0x7f02000d;
        public static final int c_12_a=0x7f02000e;
        public static final int c_12_b=0x7f02000f;
        public static final int c_12_c=0x7f020010;
        public static final int c_12_d=0x7f020011;
        public static final int c_13_a=0x7f020012;
        public static final int c_13_b=0x7f020013;
        public static final int c_13_c=0x7f020014;
        public static final int c_13_d=0x7f020015;
        public static final int c_1_a=0x7f020016;
        public static final int c_1_b=0x7f020017;
        public static final int c_1_c=0x7f020018;
        public static final int c_1_d=0x7f020019;
        public static final int c_2_a=0x7f02001a;
        public static final int c_2_b=0x7f02001b;
        public static final int c_2_c=0x7f02001c;
        public static final int c_2_d=0x7f02001d;
        public static final int c_3_a=0x7f02001e;
        public static final int c_3_b=0x7f02001f;
        public static final int c_3_c=0x7f020020;
        public static final int c_3_d=0x7f020021;
        public static final int c_4_a=0x7f020022;
        public static final int c_4_b=0x7f020023;
        public static final int c_4_c=0x7f020024;
        public static final int c_4_d=0x7f020025;
        public static final int c_5_a=0x7f020026;
        public static final int c_5_b=0x7f020027;
        public static final int c_5_c=0x7f020028;
        public static final int c_5_d=0x7f020029;
        public static final int c_6_a=0x7f02002a;
        public static final int c_6_b=0x7f02002b;
        public static final int c_6_c=0x7f02002c;
        public static final int c_6_d=0x7f02002d;
        public static final int c_7_a=0x7f02002e;
        public static final int c_7_b=0x7f02002f;
        public static final int c_7_c=0x7f020030;
        public static final int c_7_d=0x7f020031;
        public static final int c_8_a=0x7f020032;
        public static final int c_8_b=0x7f020033;
        public static final int c_8_c=0x7f020034;
        public static final int c_8_d=0x7f020035;
        public static final int c_9_a=0x7f020036;
        public static final int c_9_b=0x7f020037;
        public static final int c_9_c=0x7f020038;
        public static final int c_9_d=0x7f020039;
        public static final int card_guide_stock=0x7f02003a;
        public static final int card_highlight=0x7f02003b;
        public static final int close_btn=0x7f02003c;
        public static final int how_to_text=0x7f02003d;
        public static final int ic_launcher=0x7f02003e;
        public static final int lose=0x7f02003f;
        public static final int text_how_to_play=0x7f020040;
        public static final int transparent=0x7f020041;
        public static final int win=0x7f020042;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
}
