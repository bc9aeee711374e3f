/*
 * Opens the LevelSelection screen from the menu when clicked, building the intent from the menu's
 * stored context and starting it through the menu.
 */
package symetec.com.wrapper;

import android.content.Intent;
import android.view.View;

class OpenLevelSelectionListener implements View.OnClickListener {
    final Menu menu;

    OpenLevelSelectionListener(Menu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(menu.menuContext, LevelSelection.class);
        menu.startActivity(myIntent);
    }
}
