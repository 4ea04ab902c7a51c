/*
 * Holds the fixed data the screen tests build from. Each CLASSES entry is a screen's simple class
 * name, in Dex's row order. Lower-casing it gives the row id, view-id prefix and raw-resource
 * prefix, e.g. "Bulbasaur" gives "bulbasaur", "bulbasaurcry", "bulbasaurmap". AREA_UNKNOWN picks
 * out screens whose area panel shows the shared area_unknown image instead of their own map.
 */
package raldera.pokedex;

import java.util.Arrays;
import java.util.List;

/** The 151 species screens in Dex's order (#001 to #151), and those whose AREA shows area_unknown. */
final class Species {
    /**
     * Spelling and case matter: SpeciesTest loads "raldera.pokedex." + name, and ListScreensTest
     * compares entry i with Dex's row i, so reordering breaks both.
     */
    static final List<String> CLASSES = Arrays.asList(
            "Bulbasaur", "Ivysaur", "Venusaur", "Charmander", "Charmeleon", "Charizard", "Squirtle",
            "Wartortle", "Blastoise", "Caterpie", "Metapod", "Butterfree", "Weedle", "Kakuna",
            "Beedrill", "Pidgey", "Pidgeotto", "Pidgeot", "Rattata", "Raticate", "Spearow",
            "Fearow", "Ekans", "Arbok", "Pikachu", "Raichu", "Sandshrew", "Sandslash", "Nidoranf",
            "Nidorina", "Nidoqueen", "Nidoranm", "Nidorino", "Nidoking", "Clefairy", "Clefable",
            "Vulpix", "Ninetales", "Jigglypuff", "Wigglytuff", "Zubat", "Golbat", "Oddish", "Gloom",
            "Vileplume", "Paras", "Parasect", "Venonat", "Venomoth", "Diglett", "Dugtrio", "Meowth",
            "Persian", "Psyduck", "Golduck", "Mankey", "Primeape", "Growlithe", "Arcanine",
            "Poliwag", "Poliwhirl", "Poliwrath", "Abra", "Kadabra", "Alakazam", "Machop", "Machoke",
            "Machamp", "Bellsprout", "Weepinbell", "Victreebell", "Tentacool", "Tentacruel",
            "Geodude", "Graveller", "Golem", "Ponyta", "Rapidash", "Slowpoke", "Slowbro",
            "Magnemite", "Magneton", "Farfetchd", "Doduo", "Dodrio", "Seel", "Dewgong", "Grimer",
            "Muk", "Shellder", "Cloyster", "Gastly", "Haunter", "Gengar", "Onix", "Drowzee",
            "Hypno", "Krabby", "Kingler", "Voltorb", "Electrode", "Exeggcute", "Exeggutor",
            "Cubone", "Marowak", "Hitmonlee", "Hitmonchan", "Lickitung", "Koffing", "Weezing",
            "Rhyhorn", "Rhydon", "Chansey", "Tangela", "Kangaskhan", "Horsea", "Seadra", "Goldeen",
            "Seaking", "Staryu", "Starmie", "MrMime", "Scyther", "Jynx", "Electabuzz", "Magmar",
            "Pinsir", "Tauros", "Magikarp", "Gyarados", "Lapras", "Ditto", "Eevee", "Vaporeon",
            "Jolteon", "Flareon", "Porygon", "Omanyte", "Omastar", "Kabuto", "Kabutops",
            "Aerodactyl", "Snorlax", "Articuno", "Zapdos", "Moltres", "Dratini", "Dragonair",
            "Dragonite", "Mewtwo", "Mew");

    /**
     * Every entry must also appear in CLASSES; SpeciesTest expects any species not listed to show
     * <id>map instead.
     */
    static final List<String> AREA_UNKNOWN = Arrays.asList(
            "Ivysaur", "Charmander", "Charizard", "Wartortle", "Blastoise", "Beedrill", "Sandslash",
            "Nidoqueen", "Vulpix", "Ninetales", "Arcanine", "Poliwrath", "Bellsprout", "Golem",
            "Cloyster", "Gengar", "Exeggcute", "Exeggutor", "Hitmonlee", "Hitmonchan", "Jynx",
            "Magmar", "Pinsir", "Lapras", "Jolteon", "Kabuto", "Kabutops", "Dragonair", "Dragonite");

    /**
     * Never instantiated; only the two static lists are used.
     */
    private Species() {
    }
}
