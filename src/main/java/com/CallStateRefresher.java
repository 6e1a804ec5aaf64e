package com;

/** Reaches the outer call-state holder whose active flag {@link CloseListener} clears. */
public class CallStateRefresher {
    public Holder holder;

    public static class Holder {
        public Outer outer;
    }

    public static class Outer {
        public boolean active;

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
