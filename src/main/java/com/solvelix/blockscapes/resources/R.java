package com.solvelix.blockscapes.resources;

public final class R {

    private R() {}

    public static final class drawable {
        public static int push_large = 2131231586;
        public static int push_small = 2131231587;

        private drawable() {}
    }

    public static final class style {
        public static int AppLauncher = 2132017164;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132148225;
        public static int network_security_config = 2132148228;

        private xml() {}
    }
}
