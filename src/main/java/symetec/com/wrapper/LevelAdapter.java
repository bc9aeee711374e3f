/*
 * Lists levels in a RecyclerView, with one row per Cursor row and 1-based numbers on screen. Rows
 * past the unlocked index show the cross and image b; the others hide the cross and show image a.
 * Clicking a row reads back its shown number, refuses a locked level with a toast, and otherwise
 * starts MainActivity with the 0-based index in the level extra.
 */
package symetec.com.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.LevelViewHolder> {

    private Context context;
    private Cursor cursor;
    /**
     * Highest 0-based level index the player may open; the index equal to it is open.
     */
    private int unlockedLevel;

    public LevelAdapter(Context context, Cursor cursor, int unlocked) {
        this.context = context;
        this.cursor = cursor;
        unlockedLevel = unlocked;
    }

    @Override
    public int getItemCount() {
        // Only the row count of the cursor is used; its columns are not read here.
        return cursor.getCount();
    }

    @Override
    public void onBindViewHolder(LevelViewHolder viewHolder, int i) {

        TextView numberTV = viewHolder.itemView.findViewById(R.id.levelNumber);
        numberTV.setText((i + 1) + "");
        // Locked means strictly greater: with unlockedLevel 2, positions 0 to 2 are open and 3
        // onward are crossed.
        if (i > unlockedLevel) {
            viewHolder.crossImage.setVisibility(View.VISIBLE);
            viewHolder.levelImage.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.b));
        } else {
            viewHolder.crossImage.setVisibility(View.INVISIBLE);
            viewHolder.levelImage.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.a));
        }
    }

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.level_layout, viewGroup, false);
        view.setFocusable(true);
        return new LevelViewHolder(view);
    }

    public void setUnlockedLevel(int unlockedLevel) {
        this.unlockedLevel = unlockedLevel;
        // Rebinds every row so each one redraws its lock state.
        notifyDataSetChanged();
    }

    class LevelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView levelImage;
        public ImageView crossImage;

        public LevelViewHolder(View itemView) {
            super(itemView);
            levelImage = itemView.findViewById(R.id.imageView);
            crossImage = itemView.findViewById(R.id.cross);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            TextView levelNumber = view.findViewById(R.id.levelNumber);
            // The index is recovered from the label text, e.g. label 4 gives index 3.
            int number = Integer.valueOf(levelNumber.getText().toString()) - 1;
            // Uses the same strict comparison as binding, so crossed rows are the refused ones.
            if (unlockedLevel < number) {
                Toast.makeText(context, "You have to complete previous levels first", Toast.LENGTH_SHORT).show();
                return;
            }
            // The start call casts context to Activity, so the adapter must be built with an
            // Activity context.
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("level", number);
            ((Activity) context).startActivity(intent);
        }
    }
}
