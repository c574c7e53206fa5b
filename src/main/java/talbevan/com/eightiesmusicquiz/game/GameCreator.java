/*
 * Rebuilds Game objects from a parcel and makes Game arrays of a given size. The untyped Creator
 * overrides just forward to the typed helpers and return Game instances as Object.
 */
package talbevan.com.eightiesmusicquiz.game;

import android.os.Parcel;
import android.os.Parcelable;

final class GameCreator implements Parcelable.Creator{

    public Game createGame(Parcel source) {
        return new Game(source);
    }

    public Game[] createGameArray(int size) {
        return new Game[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createGame(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createGameArray(size);
    }
}
