package unnamed;

public class Commands {

    /** The running game, set when it starts. */
    static GameMIDlet game;

    /** Hands the player's answer to the game. The screens always pass 0 for x and y. */
    public static void sendAnswer(int id, int index, int x, int y, String text) {
        game.answer(id, index, text);
    }
}
