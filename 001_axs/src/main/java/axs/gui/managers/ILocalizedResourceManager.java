/*
 * Marker interface with no members; ResourceAdapter implements it, and ResourceManager.asLocalized
 * returns it.
 */
package axs.gui.managers;

public interface ILocalizedResourceManager {
}
