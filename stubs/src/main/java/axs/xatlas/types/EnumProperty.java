// Stand-in for axs.xatlas.types.EnumProperty, a property of an entity whose values are constants rather than ids.
package axs.xatlas.types;

public interface EnumProperty {
}
