/*
 * Runs Start.main end to end on the NeoForge and Fabric paths and asserts on substrings of what it
 * prints or of the config file it leaves behind. Each test first sets up the config file through
 * start, so that file decides the run. The item registry, the trade tables and Config are static,
 * so they stay filled from one run to the next in the same JVM, and the convert-once checks depend
 * on this.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.quaviria.villagercurrency.*;
import java.io.*;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import org.junit.jupiter.api.Test;

class StartTest {
    static final Path TOML = Path.of("config", "villagercurrency-common.toml");
    static final Path JSON = Path.of("config", "villagercurrency.json");

    /** Writes the config file (null deletes it), then returns what the start printed. */
    static String start(Path file, String text, String... args) throws Exception {
        Files.createDirectories(file.getParent());
        // Deleting first means a null text leaves no file, and the start then writes the defaults.
        Files.deleteIfExists(file);
        if (text != null) {
            Files.writeString(file, text);
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        // System.out is already the capture buffer at this point, so errors and logged warnings
        // land in the same text and can be asserted.
        System.setErr(System.out);
        Start.main(args);
        System.setOut(out);
        return printed.toString();
    }

    static void has(String text, String... parts) {
        for (String part : parts) {
            // The part that is missing becomes the failure message.
            assertTrue(text.contains(part), part);
        }
    }

    @Test
    void neoforgeStartWritesTheDefaultsWithComments() throws Exception {
        // With no file, the defaults are written, and a comment line ending in "bevel)." sits just
        // above targetCurrency.
        has(start(TOML, null, "neoforge"), "replacement enabled: true");
        has(Files.readString(TOML), "bevel).\ntargetCurrency = \"numismatics:bevel\"");
    }

    @Test
    void neoforgeVillagerTradesPayTheTargetTimesTheRate() throws Exception {
        // By default the book costs 5 emeralds, so at rate 3 it costs 5 × 3 = 15 bevel, and the
        // wheat trade pays 1 × 3 = 3.
        has(start(TOML, "exchangeRate = 3", "neoforge"), "20 minecraft:wheat -> 3 numismatics:bevel (uses 0/12, xp 20, price x0.05", "book + 15 numismatics:bevel");
    }

    @Test
    void neoforgeWandererTradesPayTheTargetTimesTheRate() throws Exception {
        // The rare trade's 6 emeralds times 3 gives 18.
        has(start(TOML, "exchangeRate = 3", "neoforge"), "wanderer 2: 18 numismatics:bevel");
    }

    @Test
    void neoforgeConfigButtonOpensTheGenericScreen() throws Exception {
        has(start(TOML, null, "neoforge"), "configuration\n  enabled = true\n  sourceCurrency");
    }

    @Test
    void invalidTomlValuesGetTheirDefaults() throws Exception {
        // A target that fails the id pattern and a rate of 0 are both rewritten to their defaults,
        // numismatics:bevel and 1.
        start(TOML, "targetCurrency = \"Bevel!\"\nexchangeRate = 0", "neoforge");
        has(Files.readString(TOML), "\"numismatics:bevel\"\n#Conv", "exchangeRate = 1");
    }

    @Test
    void disabledOrAMissingTargetLeavesTrades() throws Exception {
        // When disabled, the rare wanderer trade keeps its 6 emeralds.
        has(start(TOML, "enabled = false", "neoforge"), "wanderer 2: 6 minecraft:emerald");
        // An unregistered target logs a warning and leaves the 5-emerald book unchanged.
        has(start(TOML, "targetCurrency = \"a:b\"", "neoforge"), "Target currency 'a:b' is not registered yet", "5 minecraft:emerald");
    }

    @Test
    void anOverflowKeepsTheCostAndAnOfferWithNothingToConvertStays() throws Exception {
        // 429496730 × 5 = 2147483650, which is above Integer.MAX_VALUE (2147483647), so the book
        // keeps its 5 emeralds, while the 1-emerald wheat trade becomes 429496730.
        has(start(TOML, "exchangeRate = 429496730", "neoforge"), "wheat -> 429496730 numismatics:bevel", "book + 5 minecraft:emerald");
        var bread = VillagerTrades.TRADES.get("farmer").get(2).get(0).getOffer(null, new RandomSource());
        // An offer with nothing to convert comes back as the very same object.
        assertSame(bread, TradeOfferTransformer.transform(bread));
    }

    @Test
    void fabricStartWritesTheDefaultsAndWrapsOnce() throws Exception {
        String run = start(JSON, null, "fabric");
        has(run, "wheat -> 1 numismatics:bevel");
        // split yields at most two pieces only if "Wrapped villager" appears at most once across
        // the three ticks.
        assertTrue(run.split("Wrapped villager").length <= 2);
        has(Files.readString(JSON), "true,\n  \"sourceCurrency\": \"minecraft:emerald\",\n  \"targetCurrency\": \"numismatics:bevel\"");
    }

    @Test
    void fabricVillagerTradesFollowTheJsonAndConvertOnce() throws Exception {
        start(JSON, "{}", "fabric");
        // Wraps the static trade tables a second time. The next run's 5 × 2 = 10 emeralds, not 20,
        // shows the book was converted only once.
        VillagerTradeHandler.wrapAllRegisteredTrades();
        has(start(JSON, "{\"targetCurrency\": \"minecraft:emerald\", \"exchangeRate\": 2}", "fabric"), "book + 10 minecraft:emerald");
    }

    @Test
    void theMixinConvertsTheWanderingTrader() throws Exception {
        // 6 × 4 = 24 shows that the wandering trader loaded through the loader had its offers
        // converted.
        has(start(JSON, "{\"exchangeRate\": 4}", "fabric"), "wandering trader: 24 numismatics:bevel");
    }

    @Test
    void aMalformedIdInTheJsonWarnsAndNeverReachesTheTrades() throws Exception {
        has(start(JSON, "{\"targetCurrency\": \"Cog!\"}", "fabric"), "Target currency 'Cog!' is not registered");
        // This would throw IllegalArgumentException if Config had taken "Cog!", so passing shows
        // Config kept an id that parses.
        ResourceLocation.parse(Config.TARGET_CURRENCY.get());
    }

    @Test
    void bothModMenuScreensSaveWhatIsTypedAndTheTradesFollow() throws Exception {
        for (String screen : new String[] {"VillagerCurrencyModMenu", "VillagerCurrencyClient"}) {
            // Typing into both fields and then pressing Save writes cog and 2, and a 1-emerald
            // wandering offer becomes 2 cog.
            has(start(JSON, null, "fabric", screen, "Target currency=numismatics:cog", "Exchange rate=2", "Save"), "cog\",\n  \"exchangeRate\": 2", "wandering trader: 2 numismatics:cog");
            // Reruns on the saved file. Clicking the widget whose label starts with "Currency
            // replacement" turns replacement off, so the wheat trade stays at 1 emerald.
            has(start(JSON, Files.readString(JSON), "fabric", screen, "Currency replacement", "Save"), "wheat -> 1 minecraft:emerald");
        }
    }

    @Test
    void thePlainScreenSavesOneForZeroOrTextAndCancelKeepsTheFile() throws Exception {
        for (String rate : new String[] {"0", "abc"}) {
            // Both 0 and text that is not a number are saved as 1.
            has(start(JSON, "{\"exchangeRate\": 5}", "fabric", "VillagerCurrencyModMenu", "Exchange rate=" + rate, "Save"), "\"exchangeRate\": 1");
        }
        start(JSON, "{}", "fabric", "VillagerCurrencyModMenu", "Exchange rate=7", "Cancel");
        // Cancel writes nothing, and loading an existing file never rewrites it, so the file still
        // holds {} exactly.
        assertEquals("{}", Files.readString(JSON));
    }

    @Test
    void theClothScreenTranslatesKeepsTheSliderInBoundsAndResets() throws Exception {
        // The screen printed before the actions shows the translated label and tooltip, with cog
        // taken from the file. 100 is clamped to the slider's maximum of 64, and Reset puts the
        // target back to bevel before Save.
        has(start(JSON, "{\"targetCurrency\": \"numismatics:cog\"}", "fabric", "VillagerCurrencyClient", "Exchange rate=100", "Reset Target currency", "Save"), "currency: numismatics:cog  (Item id paid instead.)", "bevel\",\n  \"exchangeRate\": 64");
    }
}
