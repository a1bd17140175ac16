/*
 * Sets up the mod. It registers the disc, the player and table blocks with their block items, and
 * a creative tab through deferred registers, which the constructor attaches to the mod event bus,
 * and it also lists the three items in one vanilla tab. Static Forge-bus handlers grant the mod's
 * two advancements when a player crafts a table or player block or carries one in the inventory,
 * which is checked every tenth tick. Both paths go through award, which skips an advancement that
 * is already done.
 */
package ru.mitavo;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Glavnyy klass moda.
 */
@Mod(MitaVoMod.MOD_ID)
@Mod.EventBusSubscriber(modid = MitaVoMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MitaVoMod {
    public static final String MOD_ID = "mitavo";

    /**
     * Each DeferredRegister only queues its entries; they are created once the register is
     * attached to the mod bus in the constructor.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, MOD_ID);

    public static final RegistryObject<Item> MP3_DISC = ITEMS.register("mp3_disc",
        () -> new MitaVoItem(new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Block> MP3_PLAYER = BLOCKS.register("mp3_player",
        () -> new Mp3PlayerBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60999_()));
    public static final RegistryObject<Block> MP3_TABLE = BLOCKS.register("mp3_table",
        () -> new Mp3TableBlock(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60999_()));
    /**
     * The supplier calls MP3_PLAYER.get(), which works because Forge fills the block registry
     * before the item registry.
     */
    public static final RegistryObject<Item> MP3_PLAYER_ITEM = ITEMS.register("mp3_player",
        () -> new BlockItem(MP3_PLAYER.get(), new Item.Properties()));
    public static final RegistryObject<Item> MP3_TABLE_ITEM = ITEMS.register("mp3_table",
        () -> new BlockItem(MP3_TABLE.get(), new Item.Properties()));

    /**
     * The tab's icon is a fresh disc stack and its contents are the three items, all resolved
     * lazily through their suppliers.
     */
    public static final RegistryObject<CreativeModeTab> MP3_TAB = TABS.register("mp3_tab", () -> CreativeModeTab.builder()
        .m_257941_(Component.m_237113_("MP3 Discs"))
        .m_257737_(() -> new ItemStack(MP3_DISC.get()))
        .m_257501_((parameters, output) -> {
            output.m_246326_(MP3_DISC.get());
            output.m_246326_(MP3_PLAYER_ITEM.get());
            output.m_246326_(MP3_TABLE_ITEM.get());
        })
        .m_257652_());

    public MitaVoMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Message ids come from registration order, so Network.register must run the same way on
        // client and server.
        Network.register();
        ITEMS.register(bus);
        BLOCKS.register(bus);
        TABS.register(bus);
        bus.addListener(this::addToVanillaTab);
    }

    /** Dobavlyaem predmety moda v odin iz vanilla-tabov. */
    private void addToVanillaTab(BuildCreativeModeTabContentsEvent event) {
        // Only the vanilla tab f_256869_ receives the items; events for every other tab pass
        // through untouched.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(MP3_DISC);
            event.accept(MP3_PLAYER_ITEM);
            event.accept(MP3_TABLE_ITEM);
        }
    }

    /** Vydaem dostizheniya pri krafte stola ili proigryvatelya. */
    @SubscribeEvent
    public static void crafted(PlayerEvent.ItemCraftedEvent event) {
        // Advancements are granted only to a ServerPlayer, so a client-side copy of the craft
        // event does nothing.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (event.getCrafting().m_150930_(MP3_TABLE_ITEM.get())) award(player, "creator");
        if (event.getCrafting().m_150930_(MP3_PLAYER_ITEM.get())) award(player, "your_own_composition");
    }

    @SubscribeEvent
    public static void inventoryCheck(TickEvent.PlayerTickEvent event) {
        // Runs once per tick, in the END phase, and skips the client-side level.
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        // The scan runs only when f_19797_ is a multiple of 10: at 20 it runs, and from 21 to 29
        // it is skipped.
        if (!(event.player instanceof ServerPlayer player) || (player.f_19797_ % 10) != 0) return;
        boolean hasTable = false;
        boolean hasPlayer = false;
        // Walks the whole f_35974_ list and sets a flag once any stack matches. Awarding happens
        // after the loop, so each advancement is requested at most once per scan.
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(MP3_TABLE_ITEM.get())) hasTable = true;
            if (stack.m_150930_(MP3_PLAYER_ITEM.get())) hasPlayer = true;
        }
        if (hasTable) award(player, "creator");
        if (hasPlayer) award(player, "your_own_composition");
    }

    @SubscribeEvent
    public static void loggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        // Removes every ANNOUNCED key that starts with this player's m_20148_ string followed by a
        // colon.
        String prefix = event.getEntity().m_20148_().toString() + ":";
        ANNOUNCED.removeIf(key -> key.startsWith(prefix));
    }

    private static final Set<String> ANNOUNCED = new HashSet<>();

    /**
     * Looks up mitavo:<advancementName> on the server and ignores a missing advancement. It passes
     * grant to m_135988_ only while m_8193_ is false, so repeated calls from the tick scan change
     * nothing.
     */
    private static void award(ServerPlayer player, String advancementName) {
        Advancement advancement = player.f_8924_.m_129889_()
            .m_136041_(new ResourceLocation(MOD_ID, advancementName));
        if (advancement == null) return;
        if (!player.m_8960_().m_135996_(advancement).m_8193_()) {
            player.m_8960_().m_135988_(advancement, "grant");
        }
    }
}
