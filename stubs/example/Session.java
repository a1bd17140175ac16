// The example: the host's part, as Forge and the game do it, and one session.
package example;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static ru.mitavo.MitaVoMod.*;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister.RegisterEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Session {
    public final IEventBus forgeBus = new IEventBus();
    public final List<ItemLike> toolsTab = new ArrayList<>();
    public final Player client = new Player(new Level(true));
    public final ServerPlayer player = new ServerPlayer(new Level(false), new MinecraftServer());
    private final ItemStack[] synced = new ItemStack[36];

    public static Session load(Class<?> modClass) throws ReflectiveOperationException {
        Session session = new Session();
        SoundCard.install();
        IEventBus modBus = new IEventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        // Registers on the Forge bus whatever bus() names, where Forge would use the mod bus for
        // Bus.MOD.
        if (modClass.isAnnotationPresent(Mod.EventBusSubscriber.class)) session.forgeBus.register(modClass);
        // Only three registries get a RegisterEvent; Forge posts one for every registry.
        modBus.post(new RegisterEvent(ForgeRegistries.BLOCKS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(Registries.f_279569_));
        modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.f_256869_, session.toolsTab));
        SimpleChannel.serverPlayer = session.player;
        Minecraft.m_91087_().m_91152_(null);
        return session;
    }

    public void use(Block block) { use(block, client); use(block, player); sync(); }
    public void use(Block block, Player who) { block.m_6227_(null, who.m_9236_(), new BlockPos(0, 64, 0), who, MAIN_HAND, null); }
    public void breakBlock(Block block) { block.m_6810_(null, player.m_9236_(), new BlockPos(0, 64, 0), null, false); }

    public void hold(ItemStack stack) { player.m_21008_(MAIN_HAND, stack); sync(); }

    private void sync() {
        List<ItemStack> slots = player.m_150109_().f_35974_;
        for (int i = 0; i < slots.size(); i++)
            if (slots.get(i) != synced[i]) client.m_150109_().f_35974_.set(i, (synced[i] = slots.get(i)).m_41777_());
    }

    public List<String> record(String path) {
        use(MP3_TABLE.get());
        render();
        Minecraft.m_91087_().screen.widgets.forEach(widget -> { if (widget instanceof EditBox box) box.m_94144_(path); });
        press("Записать на пластинку");
        return render();
    }

    public void press(String label) {
        Minecraft.m_91087_().screen.widgets.forEach(widget -> { if (widget instanceof Button button && button.label().getString().equals(label)) button.press(); });
    }

    private List<String> render() { GuiGraphics graphics = new GuiGraphics(); Minecraft.m_91087_().screen.m_88315_(graphics, 0, 0, 0); return graphics.lines; }

    /**
     * Posts only the END phase, for the server player; Forge posts START and END around each
     * player tick, on both sides.
     */
    public void tick() { player.f_19797_++; forgeBus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player)); }

    public static void main(String[] args) throws Exception {
        Session session = load(ru.mitavo.MitaVoMod.class);
        session.hold(new ItemStack(MP3_DISC.get()));
        session.record(args[0]);
        session.press("Закрыть");
        System.out.println("Server disc: " + session.player.m_21120_(MAIN_HAND));

        for (int i = 0; i < 6; i++, Thread.sleep(400)) {
            if (i % 3 == 0) session.use(MP3_PLAYER.get());
            System.out.println("Samples played: " + SoundCard.played() + ", in hand: " + session.client.m_21120_(MAIN_HAND));
        }

        session.forgeBus.post(new PlayerEvent.ItemCraftedEvent(session.player, new ItemStack(MP3_TABLE_ITEM.get())));
        session.player.m_36356_(new ItemStack(MP3_PLAYER_ITEM.get()));
        for (int i = 0; i < 10; i++) session.tick();
        session.forgeBus.post(new PlayerEvent.PlayerLoggedOutEvent(session.player));
    }
}
