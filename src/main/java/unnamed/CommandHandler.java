package unnamed;

import java.util.function.Supplier;

/**
 * Makes the command object for one server item, by the item's code (see CommandRegistry). Each
 * call gives a new object, because the caller fills it with the item it reads.
 */
public final class CommandHandler implements Supplier {
    public final int code;

    public CommandHandler(int code) {
        this.code = code;
    }

    @Override
    public Object get() {
        switch (this.code) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 17:
                return new ChartCommand(this.code);
            case 4:
            case 5:
                return new ChatCommand(this.code);
            case 6:
            case 7:
            case 8:
                return new RoomPlayersCommand(this.code);
            default:
                return new ActivityCommand(this.code);
        }
    }
}
