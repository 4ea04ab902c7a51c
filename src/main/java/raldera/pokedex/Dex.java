/*
 * Shows a list screen of 151 numbered entries from the dex layout and opens a separate detail
 * activity for whichever entry is tapped. Each entry is made of three views whose ids share one
 * stem: a number label, a name label and the LinearLayout container that holds them. onCreate
 * inflates the layout and loads one custom font from the app's assets. It applies that font to the
 * home label and to both labels of every entry, then gives every container the same click
 * listener. That listener switches on the tapped container's id and starts the matching activity
 * with an explicit Intent, while the home label closes this screen instead. Within onCreate the
 * steps must run in order: setContentView, then the view lookups, then the listener, then the
 * registrations.
 */
package raldera.pokedex;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Activity with no fields of its own: every view reference is a local of onCreate. Once onCreate
 * returns, the views stay reachable only through the inflated layout, and the listeners only
 * through the views they were registered on. All behaviour after setup comes from those two kinds
 * of click listener.
 */
public class Dex extends AppCompatActivity {
    /**
     * Does all of the screen's setup in one pass and keeps no state for later callbacks. A failed
     * lookup or a missing font asset throws out of this method partway through. The activity then
     * fails to start, so no partially set up list is ever shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first. Activity raises SuperNotCalledException if a subclass skips it, and
        // AppCompatActivity prepares its window and theme support here before any content is set.
        super.onCreate(savedInstanceState);
        // Inflates the dex layout into the window. Every findViewById below searches only this
        // hierarchy. If a lookup were moved above this line it would return null, and the
        // setTypeface call right after it would throw a NullPointerException.
        setContentView(R.layout.dex);

        // The path is relative to the assets folder packaged with the app.
        // Typeface.createFromAsset throws a RuntimeException when the file cannot be found, which
        // would stop onCreate before any label or listener is set up. The one Typeface object
        // built here is shared by all 303 setTypeface calls below: one home label plus two labels
        // for each of the 151 entries. The font file is therefore read once, not once per label.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "fonts/PokemonGBboi.ttf");

        // Home
        TextView home = (TextView)findViewById(R.id.home);
        // The home label uses the same shared font as the list labels, so it matches the entries
        // in look while having a listener of its own.
        home.setTypeface(custom_font);
        // This listener is a separate anonymous instance, so the home label is not routed through
        // the id switch used by the list entries. A tap on it never reaches that switch, and the
        // home id needs no case there.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ends this activity. No result is set, so whatever activity started this one
                // gets nothing back. The system then shows the activity below this one in the
                // task, if there is one.
                finish();
            }
        });
        // #001
        TextView bulbasaurno = (TextView)findViewById(R.id.bulbasaurno);
        // Each entry block follows one pattern. The id stem plus "no" names the number label, the
        // stem plus "name" names the name label, and the bare stem names the container, as with
        // bulbasaurno, bulbasaurname and bulbasaur here. Only the two labels are given the font,
        // because the container itself draws no text.
        bulbasaurno.setTypeface(custom_font);
        // If the layout has no view with this id, findViewById returns null and the setTypeface
        // call on the next line throws. onCreate then ends there, so every entry after this one
        // would get neither the font nor a listener.
        TextView bulbasaurname = (TextView)findViewById(R.id.bulbasaurname);
        bulbasaurname.setTypeface(custom_font);
        // The container, not either label, is what later receives the shared listener, so it is
        // kept in a local until the registration step. Its id, R.id.bulbasaur, is the value the
        // listener's switch compares against to choose the activity to open.
        LinearLayout bulbasaur = (LinearLayout)findViewById(R.id.bulbasaur);
        // #002
        TextView ivysaurno = (TextView)findViewById(R.id.ivysaurno);
        // Reuses the same Typeface instance as every other label; nothing is loaded again here.
        // Changing the font for the whole screen therefore means changing only the asset path
        // where custom_font is created.
        ivysaurno.setTypeface(custom_font);
        TextView ivysaurname = (TextView)findViewById(R.id.ivysaurname);
        ivysaurname.setTypeface(custom_font);
        // A tap on either label inside this container reaches the container's listener only if the
        // label does not consume the touch itself. TextView is not clickable by default, so as set
        // up here the whole row acts as one button.
        LinearLayout ivysaur = (LinearLayout)findViewById(R.id.ivysaur);
        // #003
        TextView venusaurno = (TextView)findViewById(R.id.venusaurno);
        // The casts to TextView and LinearLayout are checked at run time. If the layout gave this
        // id to a different view type, the cast throws ClassCastException and onCreate stops at
        // that point.
        venusaurno.setTypeface(custom_font);
        TextView venusaurname = (TextView)findViewById(R.id.venusaurname);
        venusaurname.setTypeface(custom_font);
        // Declared as LinearLayout, but only setOnClickListener is ever called on it, which every
        // View has. The declared type matters only for the cast, which must still match the
        // layout's actual element type.
        LinearLayout venusaur = (LinearLayout)findViewById(R.id.venusaur);
        // #004
        TextView charmanderno = (TextView)findViewById(R.id.charmanderno);
        charmanderno.setTypeface(custom_font);
        TextView charmandername = (TextView)findViewById(R.id.charmandername);
        charmandername.setTypeface(custom_font);
        // Like each container, this one is found by its bare stem id. A typo in the stem fails at
        // compile time only if no id with that name exists anywhere in R. If it exists but is
        // missing from this layout, the failure shows up as a null at run time.
        LinearLayout charmander = (LinearLayout)findViewById(R.id.charmander);
        // #005
        TextView charmeleonno = (TextView)findViewById(R.id.charmeleonno);
        charmeleonno.setTypeface(custom_font);
        TextView charmeleonname = (TextView)findViewById(R.id.charmeleonname);
        charmeleonname.setTypeface(custom_font);
        // The blocks are ordered by the numbers in the marker comments, but that order has no
        // effect on behaviour. Dispatch depends only on view ids, so blocks can be moved or
        // regrouped without changing which activity a tap opens.
        LinearLayout charmeleon = (LinearLayout)findViewById(R.id.charmeleon);
        // #006
        TextView charizardno = (TextView)findViewById(R.id.charizardno);
        charizardno.setTypeface(custom_font);
        TextView charizardname = (TextView)findViewById(R.id.charizardname);
        charizardname.setTypeface(custom_font);
        // Adding an entry takes three coordinated edits in this method: a lookup block like this
        // one, a case in the listener's switch and a setOnClickListener call at the end. Leaving
        // out the registration makes the row inert. Leaving out the case lets a tap reach
        // startActivity with an Intent that has no target.
        LinearLayout charizard = (LinearLayout)findViewById(R.id.charizard);
        // #007
        TextView squirtleno = (TextView)findViewById(R.id.squirtleno);
        squirtleno.setTypeface(custom_font);
        TextView squirtlename = (TextView)findViewById(R.id.squirtlename);
        squirtlename.setTypeface(custom_font);
        // The local variable names repeat the id stems but play no part in dispatch. The listener
        // reads v.getId(), so renaming a local is harmless while renaming an id needs matching
        // changes in the layout, here, and in the switch.
        LinearLayout squirtle = (LinearLayout)findViewById(R.id.squirtle);
        // #008
        TextView wartortleno = (TextView)findViewById(R.id.wartortleno);
        wartortleno.setTypeface(custom_font);
        TextView wartortlename = (TextView)findViewById(R.id.wartortlename);
        wartortlename.setTypeface(custom_font);
        // Each of these lookups walks the view tree from the window's root. All 453 of them (151
        // entries times three views) happen once, during onCreate, and none are repeated on later
        // taps.
        LinearLayout wartortle = (LinearLayout)findViewById(R.id.wartortle);
        // #009
        TextView blastoiseno = (TextView)findViewById(R.id.blastoiseno);
        blastoiseno.setTypeface(custom_font);
        TextView blastoisename = (TextView)findViewById(R.id.blastoisename);
        blastoisename.setTypeface(custom_font);
        LinearLayout blastoise = (LinearLayout)findViewById(R.id.blastoise);
        // #010
        TextView caterpieno = (TextView)findViewById(R.id.caterpieno);
        caterpieno.setTypeface(custom_font);
        TextView caterpiename = (TextView)findViewById(R.id.caterpiename);
        caterpiename.setTypeface(custom_font);
        // From here on every block follows the same shape as the first one. A difference in any
        // single block, such as a missing setTypeface call, would show up only as that one row
        // being drawn in the default font.
        LinearLayout caterpie = (LinearLayout)findViewById(R.id.caterpie);
        // #011
        TextView metapodno = (TextView)findViewById(R.id.metapodno);
        metapodno.setTypeface(custom_font);
        TextView metapodname = (TextView)findViewById(R.id.metapodname);
        metapodname.setTypeface(custom_font);
        LinearLayout metapod = (LinearLayout)findViewById(R.id.metapod);
        // #012
        TextView butterfreeno = (TextView)findViewById(R.id.butterfreeno);
        butterfreeno.setTypeface(custom_font);
        TextView butterfreename = (TextView)findViewById(R.id.butterfreename);
        butterfreename.setTypeface(custom_font);
        // The number label and the name label get their font independently. Removing only one of
        // the two setTypeface calls in a block leaves that row with mixed fonts and raises no
        // error.
        LinearLayout butterfree = (LinearLayout)findViewById(R.id.butterfree);
        // #013
        TextView weedleno = (TextView)findViewById(R.id.weedleno);
        weedleno.setTypeface(custom_font);
        TextView weedlename = (TextView)findViewById(R.id.weedlename);
        weedlename.setTypeface(custom_font);
        LinearLayout weedle = (LinearLayout)findViewById(R.id.weedle);
        // #014
        TextView kakunano = (TextView)findViewById(R.id.kakunano);
        kakunano.setTypeface(custom_font);
        TextView kakunaname = (TextView)findViewById(R.id.kakunaname);
        kakunaname.setTypeface(custom_font);
        LinearLayout kakuna = (LinearLayout)findViewById(R.id.kakuna);
        // #015
        TextView beedrillno = (TextView)findViewById(R.id.beedrillno);
        beedrillno.setTypeface(custom_font);
        TextView beedrillname = (TextView)findViewById(R.id.beedrillname);
        beedrillname.setTypeface(custom_font);
        LinearLayout beedrill = (LinearLayout)findViewById(R.id.beedrill);
        // #016
        TextView pidgeyno = (TextView)findViewById(R.id.pidgeyno);
        pidgeyno.setTypeface(custom_font);
        TextView pidgeyname = (TextView)findViewById(R.id.pidgeyname);
        pidgeyname.setTypeface(custom_font);
        // The stem pidgey is a prefix of pidgeotto and pidgeot in spelling only. Resource ids are
        // exact names, so there is no prefix matching between these three entries, and each one
        // has its own case.
        LinearLayout pidgey = (LinearLayout)findViewById(R.id.pidgey);
        // #017
        TextView pidgeottono = (TextView)findViewById(R.id.pidgeottono);
        pidgeottono.setTypeface(custom_font);
        TextView pidgeottoname = (TextView)findViewById(R.id.pidgeottoname);
        pidgeottoname.setTypeface(custom_font);
        LinearLayout pidgeotto = (LinearLayout)findViewById(R.id.pidgeotto);
        // #018
        TextView pidgeotno = (TextView)findViewById(R.id.pidgeotno);
        pidgeotno.setTypeface(custom_font);
        TextView pidgeotname = (TextView)findViewById(R.id.pidgeotname);
        pidgeotname.setTypeface(custom_font);
        LinearLayout pidgeot = (LinearLayout)findViewById(R.id.pidgeot);
        // #019
        TextView rattatano = (TextView)findViewById(R.id.rattatano);
        rattatano.setTypeface(custom_font);
        TextView rattataname = (TextView)findViewById(R.id.rattataname);
        rattataname.setTypeface(custom_font);
        LinearLayout rattata = (LinearLayout)findViewById(R.id.rattata);
        // #020
        TextView raticateno = (TextView)findViewById(R.id.raticateno);
        raticateno.setTypeface(custom_font);
        TextView raticatename = (TextView)findViewById(R.id.raticatename);
        raticatename.setTypeface(custom_font);
        LinearLayout raticate = (LinearLayout)findViewById(R.id.raticate);
        // #021
        TextView spearowno = (TextView)findViewById(R.id.spearowno);
        spearowno.setTypeface(custom_font);
        TextView spearowname = (TextView)findViewById(R.id.spearowname);
        spearowname.setTypeface(custom_font);
        LinearLayout spearow = (LinearLayout)findViewById(R.id.spearow);
        // #022
        TextView fearowno = (TextView)findViewById(R.id.fearowno);
        fearowno.setTypeface(custom_font);
        TextView fearowname = (TextView)findViewById(R.id.fearowname);
        fearowname.setTypeface(custom_font);
        LinearLayout fearow = (LinearLayout)findViewById(R.id.fearow);
        // #023
        TextView ekansno = (TextView)findViewById(R.id.ekansno);
        ekansno.setTypeface(custom_font);
        TextView ekansname = (TextView)findViewById(R.id.ekansname);
        ekansname.setTypeface(custom_font);
        LinearLayout ekans = (LinearLayout)findViewById(R.id.ekans);
        // #024
        TextView arbokno = (TextView)findViewById(R.id.arbokno);
        arbokno.setTypeface(custom_font);
        TextView arbokname = (TextView)findViewById(R.id.arbokname);
        arbokname.setTypeface(custom_font);
        LinearLayout arbok = (LinearLayout)findViewById(R.id.arbok);
        // #025
        TextView pikachuno = (TextView)findViewById(R.id.pikachuno);
        pikachuno.setTypeface(custom_font);
        TextView pikachuname = (TextView)findViewById(R.id.pikachuname);
        pikachuname.setTypeface(custom_font);
        // Works like every other entry. The container's id selects its activity in the switch, and
        // no extras are attached to the Intent, so the opened activity receives no indication of
        // which row or position it came from beyond its own class.
        LinearLayout pikachu = (LinearLayout)findViewById(R.id.pikachu);
        // #026
        TextView raichuno = (TextView)findViewById(R.id.raichuno);
        raichuno.setTypeface(custom_font);
        TextView raichuname = (TextView)findViewById(R.id.raichuname);
        raichuname.setTypeface(custom_font);
        LinearLayout raichu = (LinearLayout)findViewById(R.id.raichu);
        // #027
        TextView sandshrewno = (TextView)findViewById(R.id.sandshrewno);
        sandshrewno.setTypeface(custom_font);
        TextView sandshrewname = (TextView)findViewById(R.id.sandshrewname);
        sandshrewname.setTypeface(custom_font);
        LinearLayout sandshrew = (LinearLayout)findViewById(R.id.sandshrew);
        // #028
        TextView sandslashno = (TextView)findViewById(R.id.sandslashno);
        sandslashno.setTypeface(custom_font);
        TextView sandslashname = (TextView)findViewById(R.id.sandslashname);
        sandslashname.setTypeface(custom_font);
        LinearLayout sandslash = (LinearLayout)findViewById(R.id.sandslash);
        // #029
        TextView nidoranfno = (TextView)findViewById(R.id.nidoranfno);
        nidoranfno.setTypeface(custom_font);
        TextView nidoranfname = (TextView)findViewById(R.id.nidoranfname);
        nidoranfname.setTypeface(custom_font);
        // The stems nidoranf and nidoranm differ only in their last letter. If the two were
        // swapped in the switch, each row would open the other's activity with no error at compile
        // time or run time.
        LinearLayout nidoranf = (LinearLayout)findViewById(R.id.nidoranf);
        // #030
        TextView nidorinano = (TextView)findViewById(R.id.nidorinano);
        nidorinano.setTypeface(custom_font);
        TextView nidorinaname = (TextView)findViewById(R.id.nidorinaname);
        nidorinaname.setTypeface(custom_font);
        LinearLayout nidorina = (LinearLayout)findViewById(R.id.nidorina);
        // #031
        TextView nidoqueenno = (TextView)findViewById(R.id.nidoqueenno);
        nidoqueenno.setTypeface(custom_font);
        TextView nidoqueenname = (TextView)findViewById(R.id.nidoqueenname);
        nidoqueenname.setTypeface(custom_font);
        LinearLayout nidoqueen = (LinearLayout)findViewById(R.id.nidoqueen);
        // #032
        TextView nidoranmno = (TextView)findViewById(R.id.nidoranmno);
        nidoranmno.setTypeface(custom_font);
        TextView nidoranmname = (TextView)findViewById(R.id.nidoranmname);
        nidoranmname.setTypeface(custom_font);
        // Second of the two stems that differ only in their final letter. Its case must name
        // Nidoranm, and its registration must use this local, not the one set up in the nidoranf
        // block.
        LinearLayout nidoranm = (LinearLayout)findViewById(R.id.nidoranm);
        // #033
        TextView nidorinono = (TextView)findViewById(R.id.nidorinono);
        nidorinono.setTypeface(custom_font);
        TextView nidorinoname = (TextView)findViewById(R.id.nidorinoname);
        nidorinoname.setTypeface(custom_font);
        LinearLayout nidorino = (LinearLayout)findViewById(R.id.nidorino);
        // #034
        TextView nidokingno = (TextView)findViewById(R.id.nidokingno);
        nidokingno.setTypeface(custom_font);
        TextView nidokingname = (TextView)findViewById(R.id.nidokingname);
        nidokingname.setTypeface(custom_font);
        LinearLayout nidoking = (LinearLayout)findViewById(R.id.nidoking);
        // #035
        TextView clefairyno = (TextView)findViewById(R.id.clefairyno);
        clefairyno.setTypeface(custom_font);
        TextView clefairyname = (TextView)findViewById(R.id.clefairyname);
        clefairyname.setTypeface(custom_font);
        // The containers are independent views that share one listener object. Registering the
        // same listener on many views is allowed, and the View passed to onClick tells the calls
        // apart.
        LinearLayout clefairy = (LinearLayout)findViewById(R.id.clefairy);
        // #036
        TextView clefableno = (TextView)findViewById(R.id.clefableno);
        clefableno.setTypeface(custom_font);
        TextView clefablename = (TextView)findViewById(R.id.clefablename);
        clefablename.setTypeface(custom_font);
        LinearLayout clefable = (LinearLayout)findViewById(R.id.clefable);
        // #037
        TextView vulpixno = (TextView)findViewById(R.id.vulpixno);
        vulpixno.setTypeface(custom_font);
        TextView vulpixname = (TextView)findViewById(R.id.vulpixname);
        vulpixname.setTypeface(custom_font);
        LinearLayout vulpix = (LinearLayout)findViewById(R.id.vulpix);
        // #038
        TextView ninetalesno = (TextView)findViewById(R.id.ninetalesno);
        ninetalesno.setTypeface(custom_font);
        TextView ninetalesname = (TextView)findViewById(R.id.ninetalesname);
        ninetalesname.setTypeface(custom_font);
        LinearLayout ninetales = (LinearLayout)findViewById(R.id.ninetales);
        // #039
        TextView jigglypuffno = (TextView)findViewById(R.id.jigglypuffno);
        jigglypuffno.setTypeface(custom_font);
        TextView jigglypuffname = (TextView)findViewById(R.id.jigglypuffname);
        jigglypuffname.setTypeface(custom_font);
        // Nothing here depends on how the layout arranges these containers. As long as the ids
        // exist and have the expected types, the rows can be reordered or regrouped in the layout
        // without touching this code.
        LinearLayout jigglypuff = (LinearLayout)findViewById(R.id.jigglypuff);
        // #040
        TextView wigglytuffno = (TextView)findViewById(R.id.wigglytuffno);
        wigglytuffno.setTypeface(custom_font);
        TextView wigglytuffname = (TextView)findViewById(R.id.wigglytuffname);
        wigglytuffname.setTypeface(custom_font);
        LinearLayout wigglytuff = (LinearLayout)findViewById(R.id.wigglytuff);
        // #041
        TextView zubatno = (TextView)findViewById(R.id.zubatno);
        zubatno.setTypeface(custom_font);
        TextView zubatname = (TextView)findViewById(R.id.zubatname);
        zubatname.setTypeface(custom_font);
        LinearLayout zubat = (LinearLayout)findViewById(R.id.zubat);
        // #042
        TextView golbatno = (TextView)findViewById(R.id.golbatno);
        golbatno.setTypeface(custom_font);
        TextView golbatname = (TextView)findViewById(R.id.golbatname);
        golbatname.setTypeface(custom_font);
        LinearLayout golbat = (LinearLayout)findViewById(R.id.golbat);
        // #043
        TextView oddishno = (TextView)findViewById(R.id.oddishno);
        oddishno.setTypeface(custom_font);
        TextView oddishname = (TextView)findViewById(R.id.oddishname);
        oddishname.setTypeface(custom_font);
        LinearLayout oddish = (LinearLayout)findViewById(R.id.oddish);
        // #044
        TextView gloomno = (TextView)findViewById(R.id.gloomno);
        gloomno.setTypeface(custom_font);
        TextView gloomname = (TextView)findViewById(R.id.gloomname);
        gloomname.setTypeface(custom_font);
        LinearLayout gloom = (LinearLayout)findViewById(R.id.gloom);
        // #045
        TextView vileplumeno = (TextView)findViewById(R.id.vileplumeno);
        vileplumeno.setTypeface(custom_font);
        TextView vileplumename = (TextView)findViewById(R.id.vileplumename);
        vileplumename.setTypeface(custom_font);
        LinearLayout vileplume = (LinearLayout)findViewById(R.id.vileplume);
        // #046
        TextView parasno = (TextView)findViewById(R.id.parasno);
        parasno.setTypeface(custom_font);
        TextView parasname = (TextView)findViewById(R.id.parasname);
        parasname.setTypeface(custom_font);
        // Each stem must be unique within the layout. If two views shared an id, findViewById
        // would return just one of them, and the other would get neither font nor listener.
        LinearLayout paras = (LinearLayout)findViewById(R.id.paras);
        // #047
        TextView parasectno = (TextView)findViewById(R.id.parasectno);
        parasectno.setTypeface(custom_font);
        TextView parasectname = (TextView)findViewById(R.id.parasectname);
        parasectname.setTypeface(custom_font);
        LinearLayout parasect = (LinearLayout)findViewById(R.id.parasect);
        // #048
        TextView venonatno = (TextView)findViewById(R.id.venonatno);
        venonatno.setTypeface(custom_font);
        TextView venonatname = (TextView)findViewById(R.id.venonatname);
        venonatname.setTypeface(custom_font);
        LinearLayout venonat = (LinearLayout)findViewById(R.id.venonat);
        // #049
        TextView venomothno = (TextView)findViewById(R.id.venomothno);
        venomothno.setTypeface(custom_font);
        TextView venomothname = (TextView)findViewById(R.id.venomothname);
        venomothname.setTypeface(custom_font);
        LinearLayout venomoth = (LinearLayout)findViewById(R.id.venomoth);
        // #050
        TextView diglettno = (TextView)findViewById(R.id.diglettno);
        diglettno.setTypeface(custom_font);
        TextView diglettname = (TextView)findViewById(R.id.diglettname);
        diglettname.setTypeface(custom_font);
        LinearLayout diglett = (LinearLayout)findViewById(R.id.diglett);
        // #051
        TextView dugtriono = (TextView)findViewById(R.id.dugtriono);
        dugtriono.setTypeface(custom_font);
        TextView dugtrioname = (TextView)findViewById(R.id.dugtrioname);
        dugtrioname.setTypeface(custom_font);
        LinearLayout dugtrio = (LinearLayout)findViewById(R.id.dugtrio);
        // #052
        TextView meowthno = (TextView)findViewById(R.id.meowthno);
        meowthno.setTypeface(custom_font);
        TextView meowthname = (TextView)findViewById(R.id.meowthname);
        meowthname.setTypeface(custom_font);
        LinearLayout meowth = (LinearLayout)findViewById(R.id.meowth);
        // #053
        TextView persianno = (TextView)findViewById(R.id.persianno);
        persianno.setTypeface(custom_font);
        TextView persianname = (TextView)findViewById(R.id.persianname);
        persianname.setTypeface(custom_font);
        LinearLayout persian = (LinearLayout)findViewById(R.id.persian);
        // #054
        TextView psyduckno = (TextView)findViewById(R.id.psyduckno);
        psyduckno.setTypeface(custom_font);
        TextView psyduckname = (TextView)findViewById(R.id.psyduckname);
        psyduckname.setTypeface(custom_font);
        // findViewById is generic in newer support libraries, but here it returns View and is cast
        // explicitly, so each cast's target type documents the element type the layout is expected
        // to use for that id.
        LinearLayout psyduck = (LinearLayout)findViewById(R.id.psyduck);
        // #055
        TextView golduckno = (TextView)findViewById(R.id.golduckno);
        golduckno.setTypeface(custom_font);
        TextView golduckname = (TextView)findViewById(R.id.golduckname);
        golduckname.setTypeface(custom_font);
        LinearLayout golduck = (LinearLayout)findViewById(R.id.golduck);
        // #056
        TextView mankeyno = (TextView)findViewById(R.id.mankeyno);
        mankeyno.setTypeface(custom_font);
        TextView mankeyname = (TextView)findViewById(R.id.mankeyname);
        mankeyname.setTypeface(custom_font);
        LinearLayout mankey = (LinearLayout)findViewById(R.id.mankey);
        // #057
        TextView primeapeno = (TextView)findViewById(R.id.primeapeno);
        primeapeno.setTypeface(custom_font);
        TextView primeapename = (TextView)findViewById(R.id.primeapename);
        primeapename.setTypeface(custom_font);
        LinearLayout primeape = (LinearLayout)findViewById(R.id.primeape);
        // #058
        TextView growlitheno = (TextView)findViewById(R.id.growlitheno);
        growlitheno.setTypeface(custom_font);
        TextView growlithename = (TextView)findViewById(R.id.growlithename);
        growlithename.setTypeface(custom_font);
        LinearLayout growlithe = (LinearLayout)findViewById(R.id.growlithe);
        // #059
        TextView arcanineno = (TextView)findViewById(R.id.arcanineno);
        arcanineno.setTypeface(custom_font);
        TextView arcaninename = (TextView)findViewById(R.id.arcaninename);
        arcaninename.setTypeface(custom_font);
        LinearLayout arcanine = (LinearLayout)findViewById(R.id.arcanine);
        // #060
        TextView poliwagno = (TextView)findViewById(R.id.poliwagno);
        poliwagno.setTypeface(custom_font);
        TextView poliwagname = (TextView)findViewById(R.id.poliwagname);
        poliwagname.setTypeface(custom_font);
        LinearLayout poliwag = (LinearLayout)findViewById(R.id.poliwag);
        // #061
        TextView poliwhirlno = (TextView)findViewById(R.id.poliwhirlno);
        poliwhirlno.setTypeface(custom_font);
        TextView poliwhirlname = (TextView)findViewById(R.id.poliwhirlname);
        poliwhirlname.setTypeface(custom_font);
        LinearLayout poliwhirl = (LinearLayout)findViewById(R.id.poliwhirl);
        // #062
        TextView poliwrathno = (TextView)findViewById(R.id.poliwrathno);
        poliwrathno.setTypeface(custom_font);
        TextView poliwrathname = (TextView)findViewById(R.id.poliwrathname);
        poliwrathname.setTypeface(custom_font);
        // Fifth block of sixty; the pattern is unchanged. Counting blocks is the quickest check
        // that all 151 entries are wired: each one contributes one case and one registration
        // further down.
        LinearLayout poliwrath = (LinearLayout)findViewById(R.id.poliwrath);
        // #063
        TextView abrano = (TextView)findViewById(R.id.abrano);
        abrano.setTypeface(custom_font);
        TextView abraname = (TextView)findViewById(R.id.abraname);
        abraname.setTypeface(custom_font);
        LinearLayout abra = (LinearLayout)findViewById(R.id.abra);
        // #064
        TextView kadabrano = (TextView)findViewById(R.id.kadabrano);
        kadabrano.setTypeface(custom_font);
        TextView kadabraname = (TextView)findViewById(R.id.kadabraname);
        kadabraname.setTypeface(custom_font);
        LinearLayout kadabra = (LinearLayout)findViewById(R.id.kadabra);
        // #065
        TextView alakazamno = (TextView)findViewById(R.id.alakazamno);
        alakazamno.setTypeface(custom_font);
        TextView alakazamname = (TextView)findViewById(R.id.alakazamname);
        alakazamname.setTypeface(custom_font);
        LinearLayout alakazam = (LinearLayout)findViewById(R.id.alakazam);
        // #066
        TextView machopno = (TextView)findViewById(R.id.machopno);
        machopno.setTypeface(custom_font);
        TextView machopname = (TextView)findViewById(R.id.machopname);
        machopname.setTypeface(custom_font);
        LinearLayout machop = (LinearLayout)findViewById(R.id.machop);
        // #067
        TextView machokeno = (TextView)findViewById(R.id.machokeno);
        machokeno.setTypeface(custom_font);
        TextView machokename = (TextView)findViewById(R.id.machokename);
        machokename.setTypeface(custom_font);
        LinearLayout machoke = (LinearLayout)findViewById(R.id.machoke);
        // #068
        TextView machampno = (TextView)findViewById(R.id.machampno);
        machampno.setTypeface(custom_font);
        TextView machampname = (TextView)findViewById(R.id.machampname);
        machampname.setTypeface(custom_font);
        LinearLayout machamp = (LinearLayout)findViewById(R.id.machamp);
        // #069
        TextView bellsproutno = (TextView)findViewById(R.id.bellsproutno);
        bellsproutno.setTypeface(custom_font);
        TextView bellsproutname = (TextView)findViewById(R.id.bellsproutname);
        bellsproutname.setTypeface(custom_font);
        LinearLayout bellsprout = (LinearLayout)findViewById(R.id.bellsprout);
        // #070
        TextView weepinbellno = (TextView)findViewById(R.id.weepinbellno);
        weepinbellno.setTypeface(custom_font);
        TextView weepinbellname = (TextView)findViewById(R.id.weepinbellname);
        weepinbellname.setTypeface(custom_font);
        LinearLayout weepinbell = (LinearLayout)findViewById(R.id.weepinbell);
        // #071
        TextView victreebellno = (TextView)findViewById(R.id.victreebellno);
        victreebellno.setTypeface(custom_font);
        TextView victreebellname = (TextView)findViewById(R.id.victreebellname);
        victreebellname.setTypeface(custom_font);
        // The stem victreebell is spelled the same way in both label ids, the container id, the
        // case and the class name Victreebell. Any id spelled differently from the layout makes
        // R.id.victreebell fail to compile rather than fail at run time.
        LinearLayout victreebell = (LinearLayout)findViewById(R.id.victreebell);
        // #072
        TextView tentacoolno = (TextView)findViewById(R.id.tentacoolno);
        tentacoolno.setTypeface(custom_font);
        TextView tentacoolname = (TextView)findViewById(R.id.tentacoolname);
        tentacoolname.setTypeface(custom_font);
        LinearLayout tentacool = (LinearLayout)findViewById(R.id.tentacool);
        // #073
        TextView tentacruelno = (TextView)findViewById(R.id.tentacruelno);
        tentacruelno.setTypeface(custom_font);
        TextView tentacruelname = (TextView)findViewById(R.id.tentacruelname);
        tentacruelname.setTypeface(custom_font);
        LinearLayout tentacruel = (LinearLayout)findViewById(R.id.tentacruel);
        // #074
        TextView geodudeno = (TextView)findViewById(R.id.geodudeno);
        geodudeno.setTypeface(custom_font);
        TextView geodudename = (TextView)findViewById(R.id.geodudename);
        geodudename.setTypeface(custom_font);
        LinearLayout geodude = (LinearLayout)findViewById(R.id.geodude);
        // #075
        TextView gravellerno = (TextView)findViewById(R.id.gravellerno);
        gravellerno.setTypeface(custom_font);
        TextView gravellername = (TextView)findViewById(R.id.gravellername);
        gravellername.setTypeface(custom_font);
        // As with every stem, graveller has to match the layout's id exactly. The Java names used
        // here come from R, so a mismatch is caught when the code compiles, not when the row is
        // tapped.
        LinearLayout graveller = (LinearLayout)findViewById(R.id.graveller);
        // #076
        TextView golemno = (TextView)findViewById(R.id.golemno);
        golemno.setTypeface(custom_font);
        TextView golemname = (TextView)findViewById(R.id.golemname);
        golemname.setTypeface(custom_font);
        LinearLayout golem = (LinearLayout)findViewById(R.id.golem);
        // #077
        TextView ponytano = (TextView)findViewById(R.id.ponytano);
        ponytano.setTypeface(custom_font);
        TextView ponytaname = (TextView)findViewById(R.id.ponytaname);
        ponytaname.setTypeface(custom_font);
        LinearLayout ponyta = (LinearLayout)findViewById(R.id.ponyta);
        // #078
        TextView rapidashno = (TextView)findViewById(R.id.rapidashno);
        rapidashno.setTypeface(custom_font);
        TextView rapidashname = (TextView)findViewById(R.id.rapidashname);
        rapidashname.setTypeface(custom_font);
        LinearLayout rapidash = (LinearLayout)findViewById(R.id.rapidash);
        // #079
        TextView slowpokeno = (TextView)findViewById(R.id.slowpokeno);
        slowpokeno.setTypeface(custom_font);
        TextView slowpokename = (TextView)findViewById(R.id.slowpokename);
        slowpokename.setTypeface(custom_font);
        LinearLayout slowpoke = (LinearLayout)findViewById(R.id.slowpoke);
        // #080
        TextView slowbrono = (TextView)findViewById(R.id.slowbrono);
        slowbrono.setTypeface(custom_font);
        TextView slowbroname = (TextView)findViewById(R.id.slowbroname);
        slowbroname.setTypeface(custom_font);
        LinearLayout slowbro = (LinearLayout)findViewById(R.id.slowbro);
        // #081
        TextView magnemiteno = (TextView)findViewById(R.id.magnemiteno);
        magnemiteno.setTypeface(custom_font);
        TextView magnemitename = (TextView)findViewById(R.id.magnemitename);
        magnemitename.setTypeface(custom_font);
        LinearLayout magnemite = (LinearLayout)findViewById(R.id.magnemite);
        // #082
        TextView magnetonno = (TextView)findViewById(R.id.magnetonno);
        magnetonno.setTypeface(custom_font);
        TextView magnetonname = (TextView)findViewById(R.id.magnetonname);
        magnetonname.setTypeface(custom_font);
        LinearLayout magneton = (LinearLayout)findViewById(R.id.magneton);
        // #083
        TextView farfetchdno = (TextView)findViewById(R.id.farfetchdno);
        farfetchdno.setTypeface(custom_font);
        TextView farfetchdname = (TextView)findViewById(R.id.farfetchdname);
        farfetchdname.setTypeface(custom_font);
        // Resource ids must be valid Java identifiers, so this stem is made of letters only and
        // matches the class name Farfetchd used in its case.
        LinearLayout farfetchd = (LinearLayout)findViewById(R.id.farfetchd);
        // #084
        TextView doduono = (TextView)findViewById(R.id.doduono);
        doduono.setTypeface(custom_font);
        TextView doduoname = (TextView)findViewById(R.id.doduoname);
        doduoname.setTypeface(custom_font);
        LinearLayout doduo = (LinearLayout)findViewById(R.id.doduo);
        // #085
        TextView dodriono = (TextView)findViewById(R.id.dodriono);
        dodriono.setTypeface(custom_font);
        TextView dodrioname = (TextView)findViewById(R.id.dodrioname);
        dodrioname.setTypeface(custom_font);
        LinearLayout dodrio = (LinearLayout)findViewById(R.id.dodrio);
        // #086
        TextView seelno = (TextView)findViewById(R.id.seelno);
        seelno.setTypeface(custom_font);
        TextView seelname = (TextView)findViewById(R.id.seelname);
        seelname.setTypeface(custom_font);
        LinearLayout seel = (LinearLayout)findViewById(R.id.seel);
        // #087
        TextView dewgongno = (TextView)findViewById(R.id.dewgongno);
        dewgongno.setTypeface(custom_font);
        TextView dewgongname = (TextView)findViewById(R.id.dewgongname);
        dewgongname.setTypeface(custom_font);
        LinearLayout dewgong = (LinearLayout)findViewById(R.id.dewgong);
        // #088
        TextView grimerno = (TextView)findViewById(R.id.grimerno);
        grimerno.setTypeface(custom_font);
        TextView grimername = (TextView)findViewById(R.id.grimername);
        grimername.setTypeface(custom_font);
        LinearLayout grimer = (LinearLayout)findViewById(R.id.grimer);
        // #089
        TextView mukno = (TextView)findViewById(R.id.mukno);
        mukno.setTypeface(custom_font);
        TextView mukname = (TextView)findViewById(R.id.mukname);
        mukname.setTypeface(custom_font);
        LinearLayout muk = (LinearLayout)findViewById(R.id.muk);
        // #090
        TextView shellderno = (TextView)findViewById(R.id.shellderno);
        shellderno.setTypeface(custom_font);
        TextView shelldername = (TextView)findViewById(R.id.shelldername);
        shelldername.setTypeface(custom_font);
        LinearLayout shellder = (LinearLayout)findViewById(R.id.shellder);
        // #091
        TextView cloysterno = (TextView)findViewById(R.id.cloysterno);
        cloysterno.setTypeface(custom_font);
        TextView cloystername = (TextView)findViewById(R.id.cloystername);
        cloystername.setTypeface(custom_font);
        LinearLayout cloyster = (LinearLayout)findViewById(R.id.cloyster);
        // #092
        TextView gastlyno = (TextView)findViewById(R.id.gastlyno);
        gastlyno.setTypeface(custom_font);
        TextView gastlyname = (TextView)findViewById(R.id.gastlyname);
        gastlyname.setTypeface(custom_font);
        LinearLayout gastly = (LinearLayout)findViewById(R.id.gastly);
        // #093
        TextView haunterno = (TextView)findViewById(R.id.haunterno);
        haunterno.setTypeface(custom_font);
        TextView hauntername = (TextView)findViewById(R.id.hauntername);
        hauntername.setTypeface(custom_font);
        LinearLayout haunter = (LinearLayout)findViewById(R.id.haunter);
        // #094
        TextView gengarno = (TextView)findViewById(R.id.gengarno);
        gengarno.setTypeface(custom_font);
        TextView gengarname = (TextView)findViewById(R.id.gengarname);
        gengarname.setTypeface(custom_font);
        LinearLayout gengar = (LinearLayout)findViewById(R.id.gengar);
        // #095
        TextView onixno = (TextView)findViewById(R.id.onixno);
        onixno.setTypeface(custom_font);
        TextView onixname = (TextView)findViewById(R.id.onixname);
        onixname.setTypeface(custom_font);
        // The short stem onix works exactly like the longer ones. There is no length or format
        // rule on stems beyond their being legal identifiers and unique within the layout.
        LinearLayout onix = (LinearLayout)findViewById(R.id.onix);
        // #096
        TextView drowzeeno = (TextView)findViewById(R.id.drowzeeno);
        drowzeeno.setTypeface(custom_font);
        TextView drowzeename = (TextView)findViewById(R.id.drowzeename);
        drowzeename.setTypeface(custom_font);
        LinearLayout drowzee = (LinearLayout)findViewById(R.id.drowzee);
        // #097
        TextView hypnono = (TextView)findViewById(R.id.hypnono);
        hypnono.setTypeface(custom_font);
        TextView hypnoname = (TextView)findViewById(R.id.hypnoname);
        hypnoname.setTypeface(custom_font);
        LinearLayout hypno = (LinearLayout)findViewById(R.id.hypno);
        // #098
        TextView krabbyno = (TextView)findViewById(R.id.krabbyno);
        krabbyno.setTypeface(custom_font);
        TextView krabbyname = (TextView)findViewById(R.id.krabbyname);
        krabbyname.setTypeface(custom_font);
        LinearLayout krabby = (LinearLayout)findViewById(R.id.krabby);
        // #099
        TextView kinglerno = (TextView)findViewById(R.id.kinglerno);
        kinglerno.setTypeface(custom_font);
        TextView kinglername = (TextView)findViewById(R.id.kinglername);
        kinglername.setTypeface(custom_font);
        LinearLayout kingler = (LinearLayout)findViewById(R.id.kingler);
        // #100
        TextView voltorbno = (TextView)findViewById(R.id.voltorbno);
        voltorbno.setTypeface(custom_font);
        TextView voltorbname = (TextView)findViewById(R.id.voltorbname);
        voltorbname.setTypeface(custom_font);
        LinearLayout voltorb = (LinearLayout)findViewById(R.id.voltorb);
        // #101
        TextView electrodeno = (TextView)findViewById(R.id.electrodeno);
        electrodeno.setTypeface(custom_font);
        TextView electrodename = (TextView)findViewById(R.id.electrodename);
        electrodename.setTypeface(custom_font);
        LinearLayout electrode = (LinearLayout)findViewById(R.id.electrode);
        // #102
        TextView exeggcuteno = (TextView)findViewById(R.id.exeggcuteno);
        exeggcuteno.setTypeface(custom_font);
        TextView exeggcutename = (TextView)findViewById(R.id.exeggcutename);
        exeggcutename.setTypeface(custom_font);
        LinearLayout exeggcute = (LinearLayout)findViewById(R.id.exeggcute);
        // #103
        TextView exeggutorno = (TextView)findViewById(R.id.exeggutorno);
        exeggutorno.setTypeface(custom_font);
        TextView exeggutorname = (TextView)findViewById(R.id.exeggutorname);
        exeggutorname.setTypeface(custom_font);
        LinearLayout exeggutor = (LinearLayout)findViewById(R.id.exeggutor);
        // #104
        TextView cuboneno = (TextView)findViewById(R.id.cuboneno);
        cuboneno.setTypeface(custom_font);
        TextView cubonename = (TextView)findViewById(R.id.cubonename);
        cubonename.setTypeface(custom_font);
        LinearLayout cubone = (LinearLayout)findViewById(R.id.cubone);
        // #105
        TextView marowakno = (TextView)findViewById(R.id.marowakno);
        marowakno.setTypeface(custom_font);
        TextView marowakname = (TextView)findViewById(R.id.marowakname);
        marowakname.setTypeface(custom_font);
        LinearLayout marowak = (LinearLayout)findViewById(R.id.marowak);
        // #106
        TextView hitmonleeno = (TextView)findViewById(R.id.hitmonleeno);
        hitmonleeno.setTypeface(custom_font);
        TextView hitmonleename = (TextView)findViewById(R.id.hitmonleename);
        hitmonleename.setTypeface(custom_font);
        LinearLayout hitmonlee = (LinearLayout)findViewById(R.id.hitmonlee);
        // #107
        TextView hitmonchanno = (TextView)findViewById(R.id.hitmonchanno);
        hitmonchanno.setTypeface(custom_font);
        TextView hitmonchanname = (TextView)findViewById(R.id.hitmonchanname);
        hitmonchanname.setTypeface(custom_font);
        LinearLayout hitmonchan = (LinearLayout)findViewById(R.id.hitmonchan);
        // #108
        TextView lickitungno = (TextView)findViewById(R.id.lickitungno);
        lickitungno.setTypeface(custom_font);
        TextView lickitungname = (TextView)findViewById(R.id.lickitungname);
        lickitungname.setTypeface(custom_font);
        LinearLayout lickitung = (LinearLayout)findViewById(R.id.lickitung);
        // #109
        TextView koffingno = (TextView)findViewById(R.id.koffingno);
        koffingno.setTypeface(custom_font);
        TextView koffingname = (TextView)findViewById(R.id.koffingname);
        koffingname.setTypeface(custom_font);
        LinearLayout koffing = (LinearLayout)findViewById(R.id.koffing);
        // #110
        TextView weezingno = (TextView)findViewById(R.id.weezingno);
        weezingno.setTypeface(custom_font);
        TextView weezingname = (TextView)findViewById(R.id.weezingname);
        weezingname.setTypeface(custom_font);
        LinearLayout weezing = (LinearLayout)findViewById(R.id.weezing);
        // #111
        TextView rhyhornno = (TextView)findViewById(R.id.rhyhornno);
        rhyhornno.setTypeface(custom_font);
        TextView rhyhornname = (TextView)findViewById(R.id.rhyhornname);
        rhyhornname.setTypeface(custom_font);
        LinearLayout rhyhorn = (LinearLayout)findViewById(R.id.rhyhorn);
        // #112
        TextView rhydonno = (TextView)findViewById(R.id.rhydonno);
        rhydonno.setTypeface(custom_font);
        TextView rhydonname = (TextView)findViewById(R.id.rhydonname);
        rhydonname.setTypeface(custom_font);
        // The blocks run in the same order as the switch cases and the registrations. Keeping the
        // three lists in step makes a missing entry easy to spot, even though the code would still
        // work in any order.
        LinearLayout rhydon = (LinearLayout)findViewById(R.id.rhydon);
        // #113
        TextView chanseyno = (TextView)findViewById(R.id.chanseyno);
        chanseyno.setTypeface(custom_font);
        TextView chanseyname = (TextView)findViewById(R.id.chanseyname);
        chanseyname.setTypeface(custom_font);
        LinearLayout chansey = (LinearLayout)findViewById(R.id.chansey);
        // #114
        TextView tangelano = (TextView)findViewById(R.id.tangelano);
        tangelano.setTypeface(custom_font);
        TextView tangelaname = (TextView)findViewById(R.id.tangelaname);
        tangelaname.setTypeface(custom_font);
        LinearLayout tangela = (LinearLayout)findViewById(R.id.tangela);
        // #115
        TextView kangaskhanno = (TextView)findViewById(R.id.kangaskhanno);
        kangaskhanno.setTypeface(custom_font);
        TextView kangaskhanname = (TextView)findViewById(R.id.kangaskhanname);
        kangaskhanname.setTypeface(custom_font);
        LinearLayout kangaskhan = (LinearLayout)findViewById(R.id.kangaskhan);
        // #116
        TextView horseano = (TextView)findViewById(R.id.horseano);
        horseano.setTypeface(custom_font);
        TextView horseaname = (TextView)findViewById(R.id.horseaname);
        horseaname.setTypeface(custom_font);
        LinearLayout horsea = (LinearLayout)findViewById(R.id.horsea);
        // #117
        TextView seadrano = (TextView)findViewById(R.id.seadrano);
        seadrano.setTypeface(custom_font);
        TextView seadraname = (TextView)findViewById(R.id.seadraname);
        seadraname.setTypeface(custom_font);
        LinearLayout seadra = (LinearLayout)findViewById(R.id.seadra);
        // #118
        TextView goldeenno = (TextView)findViewById(R.id.goldeenno);
        goldeenno.setTypeface(custom_font);
        TextView goldeenname = (TextView)findViewById(R.id.goldeenname);
        goldeenname.setTypeface(custom_font);
        LinearLayout goldeen = (LinearLayout)findViewById(R.id.goldeen);
        // #119
        TextView seakingno = (TextView)findViewById(R.id.seakingno);
        seakingno.setTypeface(custom_font);
        TextView seakingname = (TextView)findViewById(R.id.seakingname);
        seakingname.setTypeface(custom_font);
        LinearLayout seaking = (LinearLayout)findViewById(R.id.seaking);
        // #120
        TextView staryuno = (TextView)findViewById(R.id.staryuno);
        staryuno.setTypeface(custom_font);
        TextView staryuname = (TextView)findViewById(R.id.staryuname);
        staryuname.setTypeface(custom_font);
        LinearLayout staryu = (LinearLayout)findViewById(R.id.staryu);
        // #121
        TextView starmieno = (TextView)findViewById(R.id.starmieno);
        starmieno.setTypeface(custom_font);
        TextView starmiename = (TextView)findViewById(R.id.starmiename);
        starmiename.setTypeface(custom_font);
        LinearLayout starmie = (LinearLayout)findViewById(R.id.starmie);
        // #122
        TextView mrmimeno = (TextView)findViewById(R.id.mrmimeno);
        mrmimeno.setTypeface(custom_font);
        TextView mrmimename = (TextView)findViewById(R.id.mrmimename);
        mrmimename.setTypeface(custom_font);
        // The id stem is mrmime in lower case, while its case opens MrMime with an inner capital
        // letter. The other entries simply capitalize the first letter of the stem, so this one
        // cannot be derived by that rule when adding or searching.
        LinearLayout mrmime = (LinearLayout)findViewById(R.id.mrmime);
        // #123
        TextView scytherno = (TextView)findViewById(R.id.scytherno);
        scytherno.setTypeface(custom_font);
        TextView scythername = (TextView)findViewById(R.id.scythername);
        scythername.setTypeface(custom_font);
        LinearLayout scyther = (LinearLayout)findViewById(R.id.scyther);
        // #124
        TextView jynxno = (TextView)findViewById(R.id.jynxno);
        jynxno.setTypeface(custom_font);
        TextView jynxname = (TextView)findViewById(R.id.jynxname);
        jynxname.setTypeface(custom_font);
        LinearLayout jynx = (LinearLayout)findViewById(R.id.jynx);
        // #125
        TextView electabuzzno = (TextView)findViewById(R.id.electabuzzno);
        electabuzzno.setTypeface(custom_font);
        TextView electabuzzname = (TextView)findViewById(R.id.electabuzzname);
        electabuzzname.setTypeface(custom_font);
        LinearLayout electabuzz = (LinearLayout)findViewById(R.id.electabuzz);
        // #126
        TextView magmarno = (TextView)findViewById(R.id.magmarno);
        magmarno.setTypeface(custom_font);
        TextView magmarname = (TextView)findViewById(R.id.magmarname);
        magmarname.setTypeface(custom_font);
        LinearLayout magmar = (LinearLayout)findViewById(R.id.magmar);
        // #127
        TextView pinsirno = (TextView)findViewById(R.id.pinsirno);
        pinsirno.setTypeface(custom_font);
        TextView pinsirname = (TextView)findViewById(R.id.pinsirname);
        pinsirname.setTypeface(custom_font);
        LinearLayout pinsir = (LinearLayout)findViewById(R.id.pinsir);
        // #128
        TextView taurosno = (TextView)findViewById(R.id.taurosno);
        taurosno.setTypeface(custom_font);
        TextView taurosname = (TextView)findViewById(R.id.taurosname);
        taurosname.setTypeface(custom_font);
        LinearLayout tauros = (LinearLayout)findViewById(R.id.tauros);
        // #129
        TextView magikarpno = (TextView)findViewById(R.id.magikarpno);
        magikarpno.setTypeface(custom_font);
        TextView magikarpname = (TextView)findViewById(R.id.magikarpname);
        magikarpname.setTypeface(custom_font);
        LinearLayout magikarp = (LinearLayout)findViewById(R.id.magikarp);
        // #130
        TextView gyaradosno = (TextView)findViewById(R.id.gyaradosno);
        gyaradosno.setTypeface(custom_font);
        TextView gyaradosname = (TextView)findViewById(R.id.gyaradosname);
        gyaradosname.setTypeface(custom_font);
        // Each block keeps just its container for the later registration step. The two labels are
        // not used again after they get the font, so their locals could be dropped without any
        // change in behaviour.
        LinearLayout gyarados = (LinearLayout)findViewById(R.id.gyarados);
        // #131
        TextView laprasno = (TextView)findViewById(R.id.laprasno);
        laprasno.setTypeface(custom_font);
        TextView laprasname = (TextView)findViewById(R.id.laprasname);
        laprasname.setTypeface(custom_font);
        LinearLayout lapras = (LinearLayout)findViewById(R.id.lapras);
        // #132
        TextView dittono = (TextView)findViewById(R.id.dittono);
        dittono.setTypeface(custom_font);
        TextView dittoname = (TextView)findViewById(R.id.dittoname);
        dittoname.setTypeface(custom_font);
        LinearLayout ditto = (LinearLayout)findViewById(R.id.ditto);
        // #133
        TextView eeveeno = (TextView)findViewById(R.id.eeveeno);
        eeveeno.setTypeface(custom_font);
        TextView eeveename = (TextView)findViewById(R.id.eeveename);
        eeveename.setTypeface(custom_font);
        LinearLayout eevee = (LinearLayout)findViewById(R.id.eevee);
        // #134
        TextView vaporeonno = (TextView)findViewById(R.id.vaporeonno);
        vaporeonno.setTypeface(custom_font);
        TextView vaporeonname = (TextView)findViewById(R.id.vaporeonname);
        vaporeonname.setTypeface(custom_font);
        LinearLayout vaporeon = (LinearLayout)findViewById(R.id.vaporeon);
        // #135
        TextView jolteonno = (TextView)findViewById(R.id.jolteonno);
        jolteonno.setTypeface(custom_font);
        TextView jolteonname = (TextView)findViewById(R.id.jolteonname);
        jolteonname.setTypeface(custom_font);
        LinearLayout jolteon = (LinearLayout)findViewById(R.id.jolteon);
        // #136
        TextView flareonno = (TextView)findViewById(R.id.flareonno);
        flareonno.setTypeface(custom_font);
        TextView flareonname = (TextView)findViewById(R.id.flareonname);
        flareonname.setTypeface(custom_font);
        LinearLayout flareon = (LinearLayout)findViewById(R.id.flareon);
        // #137
        TextView porygonno = (TextView)findViewById(R.id.porygonno);
        porygonno.setTypeface(custom_font);
        TextView porygonname = (TextView)findViewById(R.id.porygonname);
        porygonname.setTypeface(custom_font);
        LinearLayout porygon = (LinearLayout)findViewById(R.id.porygon);
        // #138
        TextView omanyteno = (TextView)findViewById(R.id.omanyteno);
        omanyteno.setTypeface(custom_font);
        TextView omanytename = (TextView)findViewById(R.id.omanytename);
        omanytename.setTypeface(custom_font);
        LinearLayout omanyte = (LinearLayout)findViewById(R.id.omanyte);
        // #139
        TextView omastarno = (TextView)findViewById(R.id.omastarno);
        omastarno.setTypeface(custom_font);
        TextView omastarname = (TextView)findViewById(R.id.omastarname);
        omastarname.setTypeface(custom_font);
        // Entries with related stems, such as omanyte and omastar or kabuto and kabutops, are as
        // independent in code as any other pair. Each has its own ids, case and class.
        LinearLayout omastar = (LinearLayout)findViewById(R.id.omastar);
        // #140
        TextView kabutono = (TextView)findViewById(R.id.kabutono);
        kabutono.setTypeface(custom_font);
        TextView kabutoname = (TextView)findViewById(R.id.kabutoname);
        kabutoname.setTypeface(custom_font);
        LinearLayout kabuto = (LinearLayout)findViewById(R.id.kabuto);
        // #141
        TextView kabutopsno = (TextView)findViewById(R.id.kabutopsno);
        kabutopsno.setTypeface(custom_font);
        TextView kabutopsname = (TextView)findViewById(R.id.kabutopsname);
        kabutopsname.setTypeface(custom_font);
        LinearLayout kabutops = (LinearLayout)findViewById(R.id.kabutops);
        // #142
        TextView aerodactylno = (TextView)findViewById(R.id.aerodactylno);
        aerodactylno.setTypeface(custom_font);
        TextView aerodactylname = (TextView)findViewById(R.id.aerodactylname);
        aerodactylname.setTypeface(custom_font);
        // Still one block per entry with three lookups and two font assignments. A slow screen
        // start would come from these 453 lookups and the font load, since nothing here is
        // deferred.
        LinearLayout aerodactyl = (LinearLayout)findViewById(R.id.aerodactyl);
        // #143
        TextView snorlaxno = (TextView)findViewById(R.id.snorlaxno);
        snorlaxno.setTypeface(custom_font);
        TextView snorlaxname = (TextView)findViewById(R.id.snorlaxname);
        snorlaxname.setTypeface(custom_font);
        LinearLayout snorlax = (LinearLayout)findViewById(R.id.snorlax);
        // #144
        TextView articunono = (TextView)findViewById(R.id.articunono);
        articunono.setTypeface(custom_font);
        TextView articunoname = (TextView)findViewById(R.id.articunoname);
        articunoname.setTypeface(custom_font);
        LinearLayout articuno = (LinearLayout)findViewById(R.id.articuno);
        // #145
        TextView zapdosno = (TextView)findViewById(R.id.zapdosno);
        zapdosno.setTypeface(custom_font);
        TextView zapdosname = (TextView)findViewById(R.id.zapdosname);
        zapdosname.setTypeface(custom_font);
        LinearLayout zapdos = (LinearLayout)findViewById(R.id.zapdos);
        // #146
        TextView moltresno = (TextView)findViewById(R.id.moltresno);
        moltresno.setTypeface(custom_font);
        TextView moltresname = (TextView)findViewById(R.id.moltresname);
        moltresname.setTypeface(custom_font);
        LinearLayout moltres = (LinearLayout)findViewById(R.id.moltres);
        // #147
        TextView dratinino = (TextView)findViewById(R.id.dratinino);
        dratinino.setTypeface(custom_font);
        TextView dratininame = (TextView)findViewById(R.id.dratininame);
        dratininame.setTypeface(custom_font);
        LinearLayout dratini = (LinearLayout)findViewById(R.id.dratini);
        // #148
        TextView dragonairno = (TextView)findViewById(R.id.dragonairno);
        dragonairno.setTypeface(custom_font);
        TextView dragonairname = (TextView)findViewById(R.id.dragonairname);
        dragonairname.setTypeface(custom_font);
        LinearLayout dragonair = (LinearLayout)findViewById(R.id.dragonair);
        // #149
        TextView dragoniteno = (TextView)findViewById(R.id.dragoniteno);
        dragoniteno.setTypeface(custom_font);
        TextView dragonitename = (TextView)findViewById(R.id.dragonitename);
        dragonitename.setTypeface(custom_font);
        // Near the end of the list. Every block from the first to this one must succeed for the
        // listener code below to run at all, because the listener is created only after the last
        // lookup.
        LinearLayout dragonite = (LinearLayout)findViewById(R.id.dragonite);
        // #150
        TextView mewtwono = (TextView)findViewById(R.id.mewtwono);
        mewtwono.setTypeface(custom_font);
        TextView mewtwoname = (TextView)findViewById(R.id.mewtwoname);
        mewtwoname.setTypeface(custom_font);
        // The stem mewtwo begins with the stem of the next entry, mew, but ids are compared as
        // whole values. Tapping this container matches only R.id.mewtwo and opens Mewtwo.
        LinearLayout mewtwo = (LinearLayout)findViewById(R.id.mewtwo);
        // #151
        TextView mewno = (TextView)findViewById(R.id.mewno);
        mewno.setTypeface(custom_font);
        TextView mewname = (TextView)findViewById(R.id.mewname);
        mewname.setTypeface(custom_font);
        // Last entry (#151). After this lookup every container local exists, which is required
        // before the registration calls at the end of the method can compile and run.
        LinearLayout mew = (LinearLayout)findViewById(R.id.mew);

        // One listener instance serves all 151 containers. It works out the target from the id of
        // the view it was called with, so it holds no per-row state and creates nothing until a
        // tap happens.
        View.OnClickListener listener = new View.OnClickListener() {
            // Runs on the main thread for each tap on a registered container. Here v is the
            // container itself, not a label inside it, because the listener was attached to the
            // containers.
            @Override
            public void onClick(View v) {
                // A fresh Intent is built for every tap, so a target chosen on one tap cannot leak
                // into the next. It carries no action, data or extras; only the component set by
                // setClass decides what opens.
                Intent intent = new Intent();
                // Switching on R.id values requires them to be compile-time constants. That holds
                // for ids in an application module's generated R class. In a library module the
                // ids are not final, and this switch would not compile.
                switch (v.getId()) {
                    // Each case pairs one container id with one activity class. For example, a tap
                    // on the bulbasaur row gives v.getId() == R.id.bulbasaur, the Intent is
                    // pointed at Bulbasaur, and startActivity opens it.
                    case R.id.bulbasaur:
                        // setClass(Context, Class) makes the Intent explicit by naming a component
                        // inside this app package. Dex.this is needed because plain this inside
                        // the anonymous listener refers to the listener, not the activity.
                        intent.setClass(Dex.this, Bulbasaur.class);
                        // Each break ends the switch after its setClass. Without this one, a tap
                        // on bulbasaur would fall through to the next case, overwrite the target
                        // and open Ivysaur instead.
                        break;
                    case R.id.ivysaur:
                        intent.setClass(Dex.this, Ivysaur.class);
                        break;
                    case R.id.venusaur:
                        intent.setClass(Dex.this, Venusaur.class);
                        break;
                    case R.id.charmander:
                        intent.setClass(Dex.this, Charmander.class);
                        break;
                    case R.id.charmeleon:
                        intent.setClass(Dex.this, Charmeleon.class);
                        break;
                    case R.id.charizard:
                        intent.setClass(Dex.this, Charizard.class);
                        break;
                    case R.id.squirtle:
                        intent.setClass(Dex.this, Squirtle.class);
                        break;
                    case R.id.wartortle:
                        intent.setClass(Dex.this, Wartortle.class);
                        break;
                    case R.id.blastoise:
                        intent.setClass(Dex.this, Blastoise.class);
                        break;
                    case R.id.caterpie:
                        intent.setClass(Dex.this, Caterpie.class);
                        break;
                    case R.id.metapod:
                        intent.setClass(Dex.this, Metapod.class);
                        break;
                    case R.id.butterfree:
                        intent.setClass(Dex.this, Butterfree.class);
                        break;
                    case R.id.weedle:
                        intent.setClass(Dex.this, Weedle.class);
                        break;
                    case R.id.kakuna:
                        intent.setClass(Dex.this, Kakuna.class);
                        break;
                    case R.id.beedrill:
                        intent.setClass(Dex.this, Beedrill.class);
                        break;
                    case R.id.pidgey:
                        intent.setClass(Dex.this, Pidgey.class);
                        break;
                    case R.id.pidgeotto:
                        intent.setClass(Dex.this, Pidgeotto.class);
                        break;
                    case R.id.pidgeot:
                        intent.setClass(Dex.this, Pidgeot.class);
                        break;
                    case R.id.rattata:
                        intent.setClass(Dex.this, Rattata.class);
                        break;
                    case R.id.raticate:
                        intent.setClass(Dex.this, Raticate.class);
                        break;
                    case R.id.spearow:
                        intent.setClass(Dex.this, Spearow.class);
                        break;
                    case R.id.fearow:
                        intent.setClass(Dex.this, Fearow.class);
                        break;
                    case R.id.ekans:
                        intent.setClass(Dex.this, Ekans.class);
                        break;
                    case R.id.arbok:
                        intent.setClass(Dex.this, Arbok.class);
                        break;
                    case R.id.pikachu:
                        intent.setClass(Dex.this, Pikachu.class);
                        break;
                    case R.id.raichu:
                        intent.setClass(Dex.this, Raichu.class);
                        break;
                    case R.id.sandshrew:
                        intent.setClass(Dex.this, Sandshrew.class);
                        break;
                    case R.id.sandslash:
                        intent.setClass(Dex.this, Sandslash.class);
                        break;
                    case R.id.nidoranf:
                        // Paired with the nidoranf container. Its only difference from the
                        // nidoranm case is the last letter of both the id and the class name.
                        intent.setClass(Dex.this, Nidoranf.class);
                        break;
                    case R.id.nidorina:
                        intent.setClass(Dex.this, Nidorina.class);
                        break;
                    case R.id.nidoqueen:
                        intent.setClass(Dex.this, Nidoqueen.class);
                        break;
                    case R.id.nidoranm:
                        // Second of the nidoran pair. Swapping this class name with the one in the
                        // nidoranf case would still compile, but each row would then open the
                        // other's activity.
                        intent.setClass(Dex.this, Nidoranm.class);
                        break;
                    case R.id.nidorino:
                        intent.setClass(Dex.this, Nidorino.class);
                        break;
                    case R.id.nidoking:
                        intent.setClass(Dex.this, Nidoking.class);
                        break;
                    case R.id.clefairy:
                        intent.setClass(Dex.this, Clefairy.class);
                        break;
                    case R.id.clefable:
                        intent.setClass(Dex.this, Clefable.class);
                        break;
                    case R.id.vulpix:
                        intent.setClass(Dex.this, Vulpix.class);
                        break;
                    case R.id.ninetales:
                        intent.setClass(Dex.this, Ninetales.class);
                        break;
                    case R.id.jigglypuff:
                        intent.setClass(Dex.this, Jigglypuff.class);
                        break;
                    case R.id.wigglytuff:
                        intent.setClass(Dex.this, Wigglytuff.class);
                        break;
                    case R.id.zubat:
                        intent.setClass(Dex.this, Zubat.class);
                        break;
                    case R.id.golbat:
                        intent.setClass(Dex.this, Golbat.class);
                        break;
                    case R.id.oddish:
                        intent.setClass(Dex.this, Oddish.class);
                        break;
                    case R.id.gloom:
                        intent.setClass(Dex.this, Gloom.class);
                        break;
                    case R.id.vileplume:
                        intent.setClass(Dex.this, Vileplume.class);
                        break;
                    case R.id.paras:
                        intent.setClass(Dex.this, Paras.class);
                        break;
                    case R.id.parasect:
                        intent.setClass(Dex.this, Parasect.class);
                        break;
                    case R.id.venonat:
                        intent.setClass(Dex.this, Venonat.class);
                        break;
                    case R.id.venomoth:
                        intent.setClass(Dex.this, Venomoth.class);
                        break;
                    case R.id.diglett:
                        intent.setClass(Dex.this, Diglett.class);
                        break;
                    case R.id.dugtrio:
                        intent.setClass(Dex.this, Dugtrio.class);
                        break;
                    case R.id.meowth:
                        intent.setClass(Dex.this, Meowth.class);
                        break;
                    case R.id.persian:
                        intent.setClass(Dex.this, Persian.class);
                        break;
                    case R.id.psyduck:
                        intent.setClass(Dex.this, Psyduck.class);
                        break;
                    case R.id.golduck:
                        intent.setClass(Dex.this, Golduck.class);
                        break;
                    case R.id.mankey:
                        intent.setClass(Dex.this, Mankey.class);
                        break;
                    case R.id.primeape:
                        intent.setClass(Dex.this, Primeape.class);
                        break;
                    case R.id.growlithe:
                        intent.setClass(Dex.this, Growlithe.class);
                        break;
                    case R.id.arcanine:
                        intent.setClass(Dex.this, Arcanine.class);
                        break;
                    case R.id.poliwag:
                        intent.setClass(Dex.this, Poliwag.class);
                        break;
                    case R.id.poliwhirl:
                        intent.setClass(Dex.this, Poliwhirl.class);
                        break;
                    case R.id.poliwrath:
                        intent.setClass(Dex.this, Poliwrath.class);
                        break;
                    case R.id.abra:
                        intent.setClass(Dex.this, Abra.class);
                        break;
                    case R.id.kadabra:
                        intent.setClass(Dex.this, Kadabra.class);
                        break;
                    case R.id.alakazam:
                        intent.setClass(Dex.this, Alakazam.class);
                        break;
                    case R.id.machop:
                        intent.setClass(Dex.this, Machop.class);
                        break;
                    case R.id.machoke:
                        intent.setClass(Dex.this, Machoke.class);
                        break;
                    case R.id.machamp:
                        intent.setClass(Dex.this, Machamp.class);
                        break;
                    case R.id.bellsprout:
                        intent.setClass(Dex.this, Bellsprout.class);
                        break;
                    case R.id.weepinbell:
                        intent.setClass(Dex.this, Weepinbell.class);
                        break;
                    case R.id.victreebell:
                        // The class Victreebell and the id victreebell must agree with the names
                        // used elsewhere in the program. A rename on either side that is not
                        // carried over stops this line from compiling.
                        intent.setClass(Dex.this, Victreebell.class);
                        break;
                    case R.id.tentacool:
                        intent.setClass(Dex.this, Tentacool.class);
                        break;
                    case R.id.tentacruel:
                        intent.setClass(Dex.this, Tentacruel.class);
                        break;
                    case R.id.geodude:
                        intent.setClass(Dex.this, Geodude.class);
                        break;
                    case R.id.graveller:
                        intent.setClass(Dex.this, Graveller.class);
                        break;
                    case R.id.golem:
                        intent.setClass(Dex.this, Golem.class);
                        break;
                    case R.id.ponyta:
                        intent.setClass(Dex.this, Ponyta.class);
                        break;
                    case R.id.rapidash:
                        intent.setClass(Dex.this, Rapidash.class);
                        break;
                    case R.id.slowpoke:
                        intent.setClass(Dex.this, Slowpoke.class);
                        break;
                    case R.id.slowbro:
                        intent.setClass(Dex.this, Slowbro.class);
                        break;
                    case R.id.magnemite:
                        intent.setClass(Dex.this, Magnemite.class);
                        break;
                    case R.id.magneton:
                        intent.setClass(Dex.this, Magneton.class);
                        break;
                    case R.id.farfetchd:
                        // The class name Farfetchd uses the same letters-only stem as its id, so
                        // it can be found by searching for the stem.
                        intent.setClass(Dex.this, Farfetchd.class);
                        break;
                    case R.id.doduo:
                        intent.setClass(Dex.this, Doduo.class);
                        break;
                    case R.id.dodrio:
                        intent.setClass(Dex.this, Dodrio.class);
                        break;
                    case R.id.seel:
                        intent.setClass(Dex.this, Seel.class);
                        break;
                    case R.id.dewgong:
                        intent.setClass(Dex.this, Dewgong.class);
                        break;
                    case R.id.grimer:
                        intent.setClass(Dex.this, Grimer.class);
                        break;
                    case R.id.muk:
                        intent.setClass(Dex.this, Muk.class);
                        break;
                    case R.id.shellder:
                        intent.setClass(Dex.this, Shellder.class);
                        break;
                    case R.id.cloyster:
                        intent.setClass(Dex.this, Cloyster.class);
                        break;
                    case R.id.gastly:
                        intent.setClass(Dex.this, Gastly.class);
                        break;
                    case R.id.haunter:
                        intent.setClass(Dex.this, Haunter.class);
                        break;
                    case R.id.gengar:
                        intent.setClass(Dex.this, Gengar.class);
                        break;
                    case R.id.onix:
                        intent.setClass(Dex.this, Onix.class);
                        break;
                    case R.id.drowzee:
                        intent.setClass(Dex.this, Drowzee.class);
                        break;
                    case R.id.hypno:
                        intent.setClass(Dex.this, Hypno.class);
                        break;
                    case R.id.krabby:
                        intent.setClass(Dex.this, Krabby.class);
                        break;
                    case R.id.kingler:
                        intent.setClass(Dex.this, Kingler.class);
                        break;
                    case R.id.voltorb:
                        intent.setClass(Dex.this, Voltorb.class);
                        break;
                    case R.id.electrode:
                        intent.setClass(Dex.this, Electrode.class);
                        break;
                    case R.id.exeggcute:
                        intent.setClass(Dex.this, Exeggcute.class);
                        break;
                    case R.id.exeggutor:
                        intent.setClass(Dex.this, Exeggutor.class);
                        break;
                    case R.id.cubone:
                        intent.setClass(Dex.this, Cubone.class);
                        break;
                    case R.id.marowak:
                        intent.setClass(Dex.this, Marowak.class);
                        break;
                    case R.id.hitmonlee:
                        intent.setClass(Dex.this, Hitmonlee.class);
                        break;
                    case R.id.hitmonchan:
                        intent.setClass(Dex.this, Hitmonchan.class);
                        break;
                    case R.id.lickitung:
                        intent.setClass(Dex.this, Lickitung.class);
                        break;
                    case R.id.koffing:
                        intent.setClass(Dex.this, Koffing.class);
                        break;
                    case R.id.weezing:
                        intent.setClass(Dex.this, Weezing.class);
                        break;
                    case R.id.rhyhorn:
                        intent.setClass(Dex.this, Rhyhorn.class);
                        break;
                    case R.id.rhydon:
                        intent.setClass(Dex.this, Rhydon.class);
                        break;
                    case R.id.chansey:
                        intent.setClass(Dex.this, Chansey.class);
                        break;
                    case R.id.tangela:
                        intent.setClass(Dex.this, Tangela.class);
                        break;
                    case R.id.kangaskhan:
                        intent.setClass(Dex.this, Kangaskhan.class);
                        break;
                    case R.id.horsea:
                        intent.setClass(Dex.this, Horsea.class);
                        break;
                    case R.id.seadra:
                        intent.setClass(Dex.this, Seadra.class);
                        break;
                    case R.id.goldeen:
                        intent.setClass(Dex.this, Goldeen.class);
                        break;
                    case R.id.seaking:
                        intent.setClass(Dex.this, Seaking.class);
                        break;
                    case R.id.staryu:
                        intent.setClass(Dex.this, Staryu.class);
                        break;
                    case R.id.starmie:
                        intent.setClass(Dex.this, Starmie.class);
                        break;
                    case R.id.mrmime:
                        // The one case whose class name is not just the id stem with a capital
                        // first letter: mrmime opens MrMime.
                        intent.setClass(Dex.this, MrMime.class);
                        break;
                    case R.id.scyther:
                        intent.setClass(Dex.this, Scyther.class);
                        break;
                    case R.id.jynx:
                        intent.setClass(Dex.this, Jynx.class);
                        break;
                    case R.id.electabuzz:
                        intent.setClass(Dex.this, Electabuzz.class);
                        break;
                    case R.id.magmar:
                        intent.setClass(Dex.this, Magmar.class);
                        break;
                    case R.id.pinsir:
                        intent.setClass(Dex.this, Pinsir.class);
                        break;
                    case R.id.tauros:
                        intent.setClass(Dex.this, Tauros.class);
                        break;
                    case R.id.magikarp:
                        intent.setClass(Dex.this, Magikarp.class);
                        break;
                    case R.id.gyarados:
                        intent.setClass(Dex.this, Gyarados.class);
                        break;
                    case R.id.lapras:
                        intent.setClass(Dex.this, Lapras.class);
                        break;
                    case R.id.ditto:
                        intent.setClass(Dex.this, Ditto.class);
                        break;
                    case R.id.eevee:
                        intent.setClass(Dex.this, Eevee.class);
                        break;
                    case R.id.vaporeon:
                        intent.setClass(Dex.this, Vaporeon.class);
                        break;
                    case R.id.jolteon:
                        intent.setClass(Dex.this, Jolteon.class);
                        break;
                    case R.id.flareon:
                        intent.setClass(Dex.this, Flareon.class);
                        break;
                    case R.id.porygon:
                        intent.setClass(Dex.this, Porygon.class);
                        break;
                    case R.id.omanyte:
                        intent.setClass(Dex.this, Omanyte.class);
                        break;
                    case R.id.omastar:
                        intent.setClass(Dex.this, Omastar.class);
                        break;
                    case R.id.kabuto:
                        intent.setClass(Dex.this, Kabuto.class);
                        break;
                    case R.id.kabutops:
                        intent.setClass(Dex.this, Kabutops.class);
                        break;
                    case R.id.aerodactyl:
                        intent.setClass(Dex.this, Aerodactyl.class);
                        break;
                    case R.id.snorlax:
                        intent.setClass(Dex.this, Snorlax.class);
                        break;
                    case R.id.articuno:
                        intent.setClass(Dex.this, Articuno.class);
                        break;
                    case R.id.zapdos:
                        intent.setClass(Dex.this, Zapdos.class);
                        break;
                    case R.id.moltres:
                        intent.setClass(Dex.this, Moltres.class);
                        break;
                    case R.id.dratini:
                        intent.setClass(Dex.this, Dratini.class);
                        break;
                    case R.id.dragonair:
                        intent.setClass(Dex.this, Dragonair.class);
                        break;
                    case R.id.dragonite:
                        intent.setClass(Dex.this, Dragonite.class);
                        break;
                    case R.id.mewtwo:
                        // mewtwo and mew are separate cases with separate ids. The order of cases
                        // does not matter in a switch, because each id value can match only one of
                        // them.
                        intent.setClass(Dex.this, Mewtwo.class);
                        break;
                    case R.id.mew:
                        // Final case. Every container registered below has a matching case here,
                        // so for those views the Intent always has a target when it reaches
                        // startActivity.
                        intent.setClass(Dex.this, Mew.class);
                        break;
                }
                // Starts the chosen activity on top of this one. Dex does not finish here, so
                // pressing back in the detail screen returns to this list. Each target class must
                // be declared as an activity in the app manifest, or this call throws
                // ActivityNotFoundException.
                startActivity(intent);
            }
        };

        // The registrations must come after the listener is assigned, since they pass that local.
        // Each call attaches the same shared instance, and it replaces any listener the container
        // had before.
        bulbasaur.setOnClickListener(listener);
        ivysaur.setOnClickListener(listener);
        venusaur.setOnClickListener(listener);
        charmander.setOnClickListener(listener);
        charmeleon.setOnClickListener(listener);
        charizard.setOnClickListener(listener);
        squirtle.setOnClickListener(listener);
        wartortle.setOnClickListener(listener);
        blastoise.setOnClickListener(listener);
        caterpie.setOnClickListener(listener);
        metapod.setOnClickListener(listener);
        butterfree.setOnClickListener(listener);
        weedle.setOnClickListener(listener);
        kakuna.setOnClickListener(listener);
        beedrill.setOnClickListener(listener);
        pidgey.setOnClickListener(listener);
        pidgeotto.setOnClickListener(listener);
        pidgeot.setOnClickListener(listener);
        rattata.setOnClickListener(listener);
        raticate.setOnClickListener(listener);
        spearow.setOnClickListener(listener);
        fearow.setOnClickListener(listener);
        ekans.setOnClickListener(listener);
        arbok.setOnClickListener(listener);
        pikachu.setOnClickListener(listener);
        raichu.setOnClickListener(listener);
        sandshrew.setOnClickListener(listener);
        sandslash.setOnClickListener(listener);
        // Each container gets exactly one registration here. A duplicate call on the same view
        // would just set the same listener again with no effect, while a missing call leaves that
        // row without any response to taps.
        nidoranf.setOnClickListener(listener);
        nidorina.setOnClickListener(listener);
        nidoqueen.setOnClickListener(listener);
        nidoranm.setOnClickListener(listener);
        nidorino.setOnClickListener(listener);
        nidoking.setOnClickListener(listener);
        clefairy.setOnClickListener(listener);
        clefable.setOnClickListener(listener);
        vulpix.setOnClickListener(listener);
        ninetales.setOnClickListener(listener);
        jigglypuff.setOnClickListener(listener);
        wigglytuff.setOnClickListener(listener);
        zubat.setOnClickListener(listener);
        golbat.setOnClickListener(listener);
        oddish.setOnClickListener(listener);
        gloom.setOnClickListener(listener);
        vileplume.setOnClickListener(listener);
        paras.setOnClickListener(listener);
        parasect.setOnClickListener(listener);
        venonat.setOnClickListener(listener);
        venomoth.setOnClickListener(listener);
        diglett.setOnClickListener(listener);
        dugtrio.setOnClickListener(listener);
        meowth.setOnClickListener(listener);
        persian.setOnClickListener(listener);
        psyduck.setOnClickListener(listener);
        golduck.setOnClickListener(listener);
        mankey.setOnClickListener(listener);
        primeape.setOnClickListener(listener);
        growlithe.setOnClickListener(listener);
        arcanine.setOnClickListener(listener);
        poliwag.setOnClickListener(listener);
        poliwhirl.setOnClickListener(listener);
        poliwrath.setOnClickListener(listener);
        abra.setOnClickListener(listener);
        kadabra.setOnClickListener(listener);
        alakazam.setOnClickListener(listener);
        machop.setOnClickListener(listener);
        machoke.setOnClickListener(listener);
        machamp.setOnClickListener(listener);
        bellsprout.setOnClickListener(listener);
        weepinbell.setOnClickListener(listener);
        victreebell.setOnClickListener(listener);
        tentacool.setOnClickListener(listener);
        tentacruel.setOnClickListener(listener);
        geodude.setOnClickListener(listener);
        graveller.setOnClickListener(listener);
        golem.setOnClickListener(listener);
        ponyta.setOnClickListener(listener);
        rapidash.setOnClickListener(listener);
        slowpoke.setOnClickListener(listener);
        slowbro.setOnClickListener(listener);
        magnemite.setOnClickListener(listener);
        magneton.setOnClickListener(listener);
        farfetchd.setOnClickListener(listener);
        doduo.setOnClickListener(listener);
        dodrio.setOnClickListener(listener);
        seel.setOnClickListener(listener);
        dewgong.setOnClickListener(listener);
        grimer.setOnClickListener(listener);
        muk.setOnClickListener(listener);
        shellder.setOnClickListener(listener);
        cloyster.setOnClickListener(listener);
        gastly.setOnClickListener(listener);
        haunter.setOnClickListener(listener);
        gengar.setOnClickListener(listener);
        onix.setOnClickListener(listener);
        drowzee.setOnClickListener(listener);
        hypno.setOnClickListener(listener);
        krabby.setOnClickListener(listener);
        kingler.setOnClickListener(listener);
        voltorb.setOnClickListener(listener);
        electrode.setOnClickListener(listener);
        exeggcute.setOnClickListener(listener);
        exeggutor.setOnClickListener(listener);
        cubone.setOnClickListener(listener);
        marowak.setOnClickListener(listener);
        hitmonlee.setOnClickListener(listener);
        hitmonchan.setOnClickListener(listener);
        lickitung.setOnClickListener(listener);
        koffing.setOnClickListener(listener);
        weezing.setOnClickListener(listener);
        rhyhorn.setOnClickListener(listener);
        rhydon.setOnClickListener(listener);
        chansey.setOnClickListener(listener);
        tangela.setOnClickListener(listener);
        kangaskhan.setOnClickListener(listener);
        horsea.setOnClickListener(listener);
        seadra.setOnClickListener(listener);
        goldeen.setOnClickListener(listener);
        seaking.setOnClickListener(listener);
        staryu.setOnClickListener(listener);
        starmie.setOnClickListener(listener);
        // The mrmime container is registered like the others. Its id, not the local's name, is
        // what routes a tap to MrMime in the switch.
        mrmime.setOnClickListener(listener);
        scyther.setOnClickListener(listener);
        jynx.setOnClickListener(listener);
        electabuzz.setOnClickListener(listener);
        magmar.setOnClickListener(listener);
        pinsir.setOnClickListener(listener);
        tauros.setOnClickListener(listener);
        magikarp.setOnClickListener(listener);
        gyarados.setOnClickListener(listener);
        lapras.setOnClickListener(listener);
        ditto.setOnClickListener(listener);
        eevee.setOnClickListener(listener);
        vaporeon.setOnClickListener(listener);
        jolteon.setOnClickListener(listener);
        flareon.setOnClickListener(listener);
        porygon.setOnClickListener(listener);
        omanyte.setOnClickListener(listener);
        omastar.setOnClickListener(listener);
        kabuto.setOnClickListener(listener);
        kabutops.setOnClickListener(listener);
        aerodactyl.setOnClickListener(listener);
        snorlax.setOnClickListener(listener);
        articuno.setOnClickListener(listener);
        zapdos.setOnClickListener(listener);
        moltres.setOnClickListener(listener);
        dratini.setOnClickListener(listener);
        dragonair.setOnClickListener(listener);
        dragonite.setOnClickListener(listener);
        mewtwo.setOnClickListener(listener);
        // Last registration (#151). From here on taps on any of the 151 containers go through the
        // shared listener. The home label keeps its own listener, which calls finish().
        mew.setOnClickListener(listener);
    }
}
