// Stand-in for the game's SoulFireBlock, which alone needs soul soil or sand below.
package net.minecraft;

public class class_4775 extends class_2248 {
    public class_4775() { super(false); }

    protected boolean canSurvive(class_2680 state, class_4538 level, class_2338 pos) { return false; }
}
