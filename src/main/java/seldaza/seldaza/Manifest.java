/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package seldaza.seldaza;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "seldaza.seldaza.permission.C2D_MESSAGE";
    }
}
