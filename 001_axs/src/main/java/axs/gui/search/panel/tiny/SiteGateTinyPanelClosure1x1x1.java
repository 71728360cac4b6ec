/*
 * Matches descriptors whose id equals the selId of the owning SiteGateTinyPanelClosure1x1, reading
 * that field again on every call.
 */
package axs.gui.search.panel.tiny;

import axs.wsm.descriptor.Descriptor;

import com.google.common.base.Predicate;

class SiteGateTinyPanelClosure1x1x1 implements Predicate<Descriptor> {
					final SiteGateTinyPanelClosure1x1 owner;

					SiteGateTinyPanelClosure1x1x1(SiteGateTinyPanelClosure1x1 owner){
						this.owner = owner;
					}

					@Override
					public boolean apply(Descriptor s) {
						return s.getId() == owner.selId;
					}
				}
