// Stand-in for the game's BlockBehaviour.
package net.minecraft.world.level.block.state;

public class BlockBehaviour {
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        /**
         * Strength is ignored here.
         */
        public Properties m_60978_(float strength) { return this; }
        public Properties m_60999_() { return this; }
    }
}
