package app.resources;

/**
 * Coil resource ids.
 */
public final class ResourceIds {
  public static int coil_request_manager = 2131296412;
}
