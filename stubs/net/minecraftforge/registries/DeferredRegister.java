// Stand-in for Forge's DeferredRegister: filled on the host's RegisterEvent.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraftforge.eventbus.api.IEventBus;

/**
 * A repeated name replaces the earlier entry here, whereas Forge throws on duplicate registration.
 */
public class DeferredRegister<T> {
    private final ResourceLocation key;
    private final String modid;
    private final Map<String, RegistryObject<? extends T>> objects = new LinkedHashMap<>();

    private DeferredRegister(ResourceLocation key, String modid) { this.key = key; this.modid = modid; }
    public static <T> DeferredRegister<T> create(ResourceLocation key, String modid) { return new DeferredRegister<>(key, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(supplier);
        objects.put(name, object);
        return object;
    }

    public void register(IEventBus bus) {
        bus.addListener((RegisterEvent event) -> {
            // Keys match by reference identity, not equals.
            if (event.key() == key) objects.forEach((name, object) -> {
                if (object.fill() instanceof Item item) item.descriptionId = (item instanceof BlockItem ? "block." : "item.") + modid + "." + name;
                System.out.println(key + " registered: " + modid + ":" + name);
            });
        });
    }

    public record RegisterEvent(ResourceLocation key) {}
}
