/*
 * JUnit tests drive the mod through the Session harness. Each test starts from a fresh Session
 * whose server player holds a disc tagged with tone.mp3's absolute path, and hold's sync copies it
 * to the client player. Tests act through Session calls, then check both players' hands and tags,
 * dropped items, the open screen and awarded advancements. Playback is judged from SoundCard's
 * sample counter, so those checks sleep and compare counts.
 */
package ru.mitavo;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static ru.mitavo.MitaVoItem.*;
import static ru.mitavo.MitaVoMod.*;

import java.nio.file.*;
import java.util.*;

import example.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.entity.player.PlayerEvent.ItemCraftedEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import ru.mitavo.client.ClientAudio;

class MitaVoModTest {
    /**
     * Absolute, so it normally runs past the edit box's default 32 characters; the long-path test
     * checks this length.
     */
    private static final String MP3 = Path.of("src/test/resources/tone.mp3").toAbsolutePath().toString();
    private Session session;

    @BeforeEach
    void load() throws Exception {
        session = Session.load(MitaVoMod.class);
        session.hold(disc(MP3));
    }

    private static ItemStack disc(String path) {
        ItemStack disc = new ItemStack(MP3_DISC.get());
        if (path != null) disc.m_41784_().m_128359_(FILE_PATH, path);
        return disc;
    }

    /**
     * True when SoundCard counted new samples within 300 ms, which happens only while audio is
     * being written.
     */
    private static boolean playing() throws InterruptedException {
        long before = SoundCard.played();
        Thread.sleep(300);
        return SoundCard.played() > before;
    }

    /**
     * Gives the id path of each completed advancement; the HashSet has no order, so tests compare
     * lists of at most one.
     */
    private static List<String> awarded(ServerPlayer player) { return player.m_8960_().done.stream().map(done -> done.id().path()).toList(); }

    @Test
    void loadingFillsTheModTabAndTheToolsTab() {
        List<Object> items = List.of(MP3_DISC.get(), MP3_PLAYER_ITEM.get(), MP3_TABLE_ITEM.get());
        assertEquals(items, MP3_TAB.get().items());
        assertEquals(items, session.toolsTab);
        assertSame(MP3_DISC.get(), MP3_TAB.get().icon.get().m_41720_());
        assertSame(MP3_PLAYER.get(), ((BlockItem) MP3_PLAYER_ITEM.get()).block);
    }

    @Test
    void theTableRecordsALongPathOnBothDiscs() {
        session.hold(disc(null));
        // A path of 32 characters or fewer would pass even at the edit box's default limit.
        assertTrue(MP3.length() > 32 && session.record(MP3).contains("Файл записан: tone.mp3"));
        for (var player : List.of(session.client, session.player)) assertEquals(Map.of(FILE_PATH, MP3, FILE_NAME, "tone.mp3"), player.m_21120_(MAIN_HAND).m_41783_());
        assertEquals("MP3-\u0434\u0438\u0441\u043a: tone.mp3", session.client.m_21120_(MAIN_HAND).toString());
        session.press("Закрыть");
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void whatIsNoMp3FileOrNoDiscChangesNothing() {
        session.hold(disc(null));
        // pom.xml exists but is no MP3, so the server disc must stay untagged.
        assertTrue(session.record("pom.xml").contains("Файл не найден или это не MP3"));
        assertFalse(session.player.m_21120_(MAIN_HAND).m_41782_());
        assertEquals("item.mitavo.mp3_disc", session.client.m_21120_(MAIN_HAND).toString());
        List<Component> tooltip = new ArrayList<>();
        // Both discs append to one list, recorded disc first, and the first two entries must
        // differ.
        for (ItemStack disc : List.of(disc(MP3), disc(null))) disc.m_41720_().m_7373_(disc, null, tooltip, null);
        assertNotEquals(tooltip.get(0).getString(), tooltip.get(1).getString());
        Minecraft.m_91087_().m_91152_(null);
        ItemStack table = new ItemStack(MP3_TABLE_ITEM.get());
        session.hold(table);
        // Holding the table's own item rather than a disc, using the table opens no screen but
        // sets the client's action-bar message.
        session.use(MP3_TABLE.get());
        assertNull(Minecraft.m_91087_().screen);
        assertNotNull(session.client.actionBar);
        // Even sent straight to the server, past the screen, the save packet must leave a non-disc
        // stack untagged.
        Network.CHANNEL.sendToServer(new Network.SaveDiscPacket(MAIN_HAND, MP3, "tone.mp3"));
        assertFalse(table.m_41782_());
    }

    @Test
    void aRecordedDiscPlaysOnTheClientUntilAnEmptyHandOrABreakReturnsIt() throws Exception {
        session.use(MP3_PLAYER.get());
        // assertSame holds because the stub's copy of the shared empty stack returns that very
        // instance.
        assertSame(ItemStack.f_41583_, session.client.m_21120_(MAIN_HAND));
        assertTrue(playing());
        session.use(MP3_PLAYER.get());
        assertFalse(playing());
        assertEquals(MP3, session.client.m_21120_(MAIN_HAND).m_41783_().get(FILE_PATH));
        session.use(MP3_PLAYER.get(), session.player);
        assertFalse(playing());
        session.breakBlock(MP3_PLAYER.get());
        assertEquals(MP3, session.player.m_9236_().dropped.get(0).m_41783_().get(FILE_PATH));
    }

    @Test
    void aCreativeHandKeepsItsDiscAFilledPlayerTakesNoSecondAndAFullInventoryGetsItDropped() {
        ItemStack disc = session.player.m_21120_(MAIN_HAND);
        session.player.m_150110_().f_35937_ = true;
        session.use(MP3_PLAYER.get());
        session.player.m_150110_().f_35937_ = false;
        // Per the test name, the creative use filled the block, so this plain use must take no
        // second disc and the hand keeps its stack.
        session.use(MP3_PLAYER.get());
        assertSame(disc, session.player.m_21120_(MAIN_HAND));
        // With every slot, hand included, holding a table item, m_36356_ finds no free slot, so
        // the disc must be dropped.
        session.player.m_150109_().f_35974_.replaceAll(slot -> new ItemStack(MP3_TABLE_ITEM.get()));
        session.use(MP3_PLAYER.get());
        assertInstanceOf(MitaVoItem.class, session.player.m_9236_().dropped.get(0).m_41720_());
    }

    @Test
    void playIgnoresAPathThatIsNoExistingMp3File(@TempDir Path dir) throws Exception {
        ClientAudio.play(disc(MP3));
        // A missing file is ignored, so the first playback keeps running.
        ClientAudio.play(disc(dir.resolve("missing.mp3").toString()));
        assertTrue(playing());
        ClientAudio.stop();
        // A real MP3 copied under a .txt name must not play.
        ClientAudio.play(disc(Files.copy(Path.of(MP3), dir.resolve("tone.txt")).toString()));
        assertFalse(playing());
    }

    @Test
    void craftingOrHoldingABlockAwardsItsAdvancement() throws Exception {
        for (var crafted : List.of(MP3_TABLE_ITEM, MP3_PLAYER_ITEM)) {
            load();
            session.forgeBus.post(new ItemCraftedEvent(session.player, new ItemStack(crafted.get())));
            assertEquals(List.of(crafted == MP3_TABLE_ITEM ? "creator" : "your_own_composition"), awarded(session.player));
        }
        load();
        ServerPlayer onClient = new ServerPlayer(session.client.m_9236_(), session.player.f_8924_);
        for (ServerPlayer player : List.of(session.player, onClient)) {
            player.m_36356_(new ItemStack(MP3_TABLE_ITEM.get()));
            player.f_19797_ = 10;
            // At counter 10, a START tick for the server player and an END tick for the
            // client-level player award nothing.
            session.forgeBus.post(new PlayerTickEvent(player == onClient ? Phase.END : Phase.START, player));
        }
        // tick adds one before posting END, so the counter reads 11 here and 20 below, where
        // creator is awarded.
        session.tick();
        assertEquals(List.of(), awarded(onClient));
        assertEquals(List.of(), awarded(session.player));
        session.player.f_19797_ = 19;
        session.tick();
        assertEquals(List.of("creator"), awarded(session.player));
    }
}
