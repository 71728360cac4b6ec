/*
 * Keeps every descriptor whose type is not 3, and type-3 descriptors only when enabled; those must
 * be ControllableDescriptor instances.
 */
package axs.gui.commands;

import axs.wsm.descriptor.ControllableDescriptor;
import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicate;

final class AxsIdCommandParserClosure2 implements Predicate<Descriptor> {

    @Override
    public boolean apply(Descriptor descriptor) {
        return descriptor.getType() != 3 || ((ControllableDescriptor) descriptor).isEnabled();
    }

}
