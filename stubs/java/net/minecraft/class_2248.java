// Stand-in for the game's Block; its first state is its default.
package net.minecraft;

public class class_2248 extends class_4970 {
    final boolean sturdy;
    private final class_2689 stateDefinition;

    public class_2248(boolean sturdy, class_2769<?>... properties) {
        this.sturdy = sturdy;
        this.stateDefinition = new class_2689(this, properties);
    }

    public class_2689 method_9595() { return stateDefinition; }
    public class_2680 method_9564() { return stateDefinition.method_11662().get(0); }

    /* The default state with the values it shares with the given state. */
    public class_2680 method_34725(class_2680 state) {
        var result = method_9564();
        for (var property : state.method_28501()) {
            if (result.method_28498(property)) { result = result.with(property, state.method_11654(property)); }
        }
        return result;
    }
}
