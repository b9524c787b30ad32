package net.telrarix.operations.modules.interfaces;

/**
 * Holder of small callback interfaces.
 */
public interface Interfaces {

    /**
     * A block of work that AppUtitlity.runInTryCatch runs with every failure swallowed.
     */
    interface inTryCatch {
        /**
         * Under runInTryCatch a failure here leaves no sign but the printed stack trace.
         */
        void runIt();
    }
}
