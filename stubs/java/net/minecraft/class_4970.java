// Stand-in for the game's BlockBehaviour; mixin targets keep their own names.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.Reference2ObjectArrayMap;

public abstract class class_4970 {
    protected boolean isRandomlyTicking(class_2680 state) { return false; }
    protected void randomTick(class_2680 state, class_3218 level, class_2338 pos, class_5819 random) {}
    protected boolean canSurvive(class_2680 state, class_4538 level, class_2338 pos) { return true; }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        private boolean field_40340;

        protected class_4971(class_2248 owner, Reference2ObjectArrayMap<class_2769<?>, Comparable<?>> values) {
            super(owner, values, null);
            this.field_40340 = owner.isRandomlyTicking(this.method_26233());
        }

        protected abstract class_2680 method_26233();
        public class_2248 method_26204() { return field_24739; }
        public boolean method_26229() { return field_40340; }
        public boolean hasPostProcess() { return false; }
        /**
         * Level, position and face are ignored here, where the game tests that face of the block's
         * shape.
         */
        public boolean method_26206(class_4538 level, class_2338 pos, class_2350 direction) { return field_24739.sturdy; }
    }
}
