/*
 * Empty public class that declares no members.
 */
package world.media.pip.camera.Util;

public class Placeholder {
}
