// The start (see README): the loaders' part on the stand-ins, and what comes back.

import com.quaviria.villagercurrency.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import it.unimi.dsi.fastutil.ints.*;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.village.*;

/**
 * Drives the mod in one process along either loader path and prints the trades and config screens
 * that result, so a run can be checked by its console output.
 */
public final class Start {
    /**
     * args[0] picks the path: "neoforge", or anything else for Fabric, so args must not be empty.
     * On Fabric, args[1] may name one ModMenu entrypoint class, and args[2] onward are widget
     * actions written as label=input, or as a bare label for a click.
     */
    public static void main(String[] args) throws Exception {
        if (args[0].equals("neoforge")) {
            var modBus = BusBuilder.builder().build();
            var container = new ModContainer(CreateNumismaticsVillagerCurrency.MODID);
            new CreateNumismaticsVillagerCurrency(modBus, container);
            new CreateNumismaticsVillagerCurrencyClient(container);
            // Posted only after both constructors have run, so any listener they put on the mod
            // bus receives the setup event.
            modBus.post(new FMLCommonSetupEvent());
            // The coin items enter the item registry before any trade event is posted, so ids such
            // as numismatics:bevel can be found while listings are converted.
            registerCoins();
            VillagerTrades.TRADES.forEach((profession, levels) -> {
                // Each level gets a fresh ArrayList, so listeners can add, remove or replace
                // listings without touching VillagerTrades.TRADES itself.
                var copy = new Int2ObjectArrayMap<List<VillagerTrades.ItemListing>>();
                levels.forEach((level, listings) -> copy.put((int) level, new ArrayList<>(listings)));
                NeoForge.EVENT_BUS.post(new VillagerTradesEvent(copy));
                print(profession, copy);
            });
            var wanderer = new WandererTradesEvent(new ArrayList<>(VillagerTrades.WANDERING_TRADER_TRADES.get(1)),
                    new ArrayList<>(VillagerTrades.WANDERING_TRADER_TRADES.get(2)));
            NeoForge.EVENT_BUS.post(wanderer);
            // Map.of has no fixed order, so the TreeMap prints level 1 generic trades before level
            // 2 rare ones.
            print("wanderer", new TreeMap<>(Map.of(1, wanderer.getGenericTrades(), 2, wanderer.getRareTrades())));
            System.out.println("config button: " + container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, null));
            return;
        }
        registerCoins();
        var loader = new FabricLoader();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        var server = new MinecraftServer();
        for (int tick = 0; tick < 3; tick++) {
            server.tickServer();
        }
        printOffers(loader);
        var client = new class_310();
        // Empty parent screen: Save or Cancel on a config screen returns here, and the action loop
        // reports that as being back at the mod list.
        var modList = new class_437(class_2561.method_43470("Mods")) { };
        for (ModMenuApi menu : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            // With no args[1], every modmenu entrypoint's screen is opened and printed in turn.
            // Otherwise only the one whose simple class name equals args[1] is opened, and actions
            // need such a match, or client.screen stays null.
            if (args.length == 1 || menu.getClass().getSimpleName().equals(args[1])) {
                client.method_1507(menu.getModConfigScreenFactory().create(modList));
                System.out.println(menu.getClass().getSimpleName() + ":\n" + client.screen);
            }
        }
        for (int index = 2; index < args.length; index++) {
            // A limit of 2 splits at the first = only: "Exchange rate=2" gives "Exchange rate" and
            // "2", while "Save" gives a null input, which means a click.
            String[] action = args[index].split("=", 2);
            client.screen.act(action[0], action.length > 1 ? action[1] : null);
            System.out.println("> " + args[index] + (client.screen == modList ? ", back to the mod list" : ""));
        }
        // Runs only when a screen was named: shows the saved file and the trades again, so the
        // effect of Save can be seen.
        if (args.length > 1) {
            System.out.println(Files.readString(Path.of("config", "villagercurrency.json")));
            printOffers(loader);
        }
    }

    private static void registerCoins() {
        for (String coin : List.of("spur", "bevel", "sprocket", "cog", "crown", "sun")) {
            BuiltInRegistries.ITEM.register(ResourceLocation.parse("numismatics:" + coin), new Item());
        }
    }

    private static void printOffers(FabricLoader loader) throws ReflectiveOperationException {
        VillagerTrades.TRADES.forEach(Start::print);
        // Loaded by name through the loader rather than with new, so its loadClass merges any
        // mixin for the class. A direct reference would resolve through Start's own class loader.
        var trader = (AbstractVillager) loader.loadClass("net.minecraft.world.entity.npc.WanderingTrader").getDeclaredConstructor().newInstance();
        trader.updateTrades();
        trader.getOffers().forEach(offer -> System.out.println("wandering trader: " + offer));
    }

    private static void print(String name, Map<Integer, List<VillagerTrades.ItemListing>> levels) {
        levels.forEach((level, listings) -> listings.forEach(listing -> System.out.println(name + " " + level + ": " + listing.getOffer(null, new RandomSource()))));
    }
}
